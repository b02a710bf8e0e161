package app.cyrato.sync

import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.jvm.internal.impl.types.c_2
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

class PassingTimeRecorder(
    private val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository,
) {
    suspend fun recordPassingTime(
        onError: (error: NetworkError) -> Unit,
    ) {
        // With no loaded profile or participant, nothing is sent and onError is not called.
        val participantId = profileRepository.loadProfileOnce()?.participant?.id ?: return

        val response = participantsRepository.updateParticipant(
            participantId,
            mapOf("passing_time" to c_2.z())
        )

        when (response.status) {
            Status.SUCCESS -> {
                // The session is paused only after the server accepts the update, and its data is
                // kept.
                gpsLiveTrackingRepository.pauseSession()
            }

            Status.ERROR -> {
                // A null error is not reported. In both cases the cyrato re-sync below is
                // skipped.
                response.error?.let { onError.invoke(it) }
                return
            }
        }

        // Only cyrato are reloaded here. Participant data is not.
        coroutineScope {
            // Sync cyrato
            passingRepository.load().unwrap()
        }
    }
}
