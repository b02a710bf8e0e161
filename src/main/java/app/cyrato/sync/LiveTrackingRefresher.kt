/*
 * Starts the GPS session, then refreshes one participant with the flag set to true.
 */
package app.cyrato.sync

import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LiveTrackingRefresher(
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
) {
    suspend fun refreshParticipant(participantId: Long) {
        gpsLiveTrackingRepository.startSession()

        // coroutineScope suspends until the launched refresh finishes, so a failure there is
        // rethrown to the caller.
        coroutineScope {
            launch { participantsRepository.refreshParticipant(participantId, true) }
        }
    }
}
