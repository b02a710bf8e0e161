/*
 * Sends a passing_time update for the profile's participant. On success it clears the GPS session
 * store, then reloads passings and then that participant. A failed update goes to the callback and
 * stops the sequence before any reload.
 */
package app.cyrato.sync

import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.jvm.internal.impl.types.c_2
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

class PassingTimeUploader(
    private val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository,
) {
    suspend fun submitPassingTime(
        onError: (error: NetworkError) -> Unit,
    ) {
        // Without a loaded profile or participant id nothing is sent and onError is not called.
        val participantId = profileRepository.loadProfileOnce()?.participant?.id ?: return

        val response = participantsRepository.patchParticipant(
            participantId,
            mapOf("passing_time" to c_2.z())
        )

        when (response.status) {
            Status.SUCCESS -> {
                gpsLiveTrackingRepository.deleteAll()
            }

            Status.ERROR -> {
                // An error response with no error object is dropped silently, and either way the
                // reloads below are skipped.
                response.error?.let { onError.invoke(it) }
                return
            }
        }

        // Cyrato are loaded before participant data, one after the other, not in parallel.
        coroutineScope {
            // Sync cyrato
            passingRepository.load().unwrap()

            // Sync participant data
            participantsRepository.loadParticipant(participantId).unwrap()
        }
    }
}
