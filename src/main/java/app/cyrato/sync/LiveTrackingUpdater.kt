/*
 * Pauses the GPS session first, then refreshes one participant with the flag set to true.
 */
package app.cyrato.sync

import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LiveTrackingUpdater(
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    val participantsRepository: ParticipantRepository,
) {
    suspend fun updateParticipant(participantId: Long) {
        gpsLiveTrackingRepository.pauseSession()

        // The scope returns only after the launched refresh completes, and an exception from it is
        // rethrown here.
        coroutineScope {
            launch { participantsRepository.refreshParticipant(participantId, true) }
        }
    }
}
