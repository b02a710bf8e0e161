package app.cyrato.sync

import app.network.unwrap
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlinx.coroutines.coroutineScope
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Sends a fresh passing timestamp for the current participant through the
 * participants API, then starts the GPS live tracking session and syncs the cyrato.
 */
class PassingUploader(
    private val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository
) {

    /**
     * Returns without calling onError when no profile or participant is loaded.
     */
    suspend fun syncPassingTimes(onError: (NetworkError) -> Unit) {
        val participant = profileRepository.loadProfileOnce()?.participant ?: return
        val result = participantsRepository.updateParticipant(
            participantId = participant.id,
            // passing time as a ZonedDateTime
            updates = mapOf("passing_time" to c_2.z())
        )
        // The GPS session starts only after the participant update succeeds.
        when (result.status) {
            Status.SUCCESS -> {
                // Start GPS live tracking for this participant.
                gpsLiveTrackingRepository.startSession()
            }
            // The error path returns before the passing sync; onError runs only when an error
            // object is present.
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        // Sync the live cyrato.
        coroutineScope { passingRepository.syncLiveCyrato().unwrap() }
    }
}
