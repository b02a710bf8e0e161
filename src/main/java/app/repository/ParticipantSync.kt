/*
 * Fetches a single participant by id, filtered by the current app flags, and passes the result to
 * updateParticipant before returning it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

class ParticipantSync(
    private val participantRepository: ParticipantRepository,
    private val participantId: Long,
) {

    suspend fun load(): Participant? {
        val participant = participantRepository.participantApi.fetchParticipant(
            participantId = participantId,
            appTypeFilter = AppFlags.current(),
        )

        // Runs before returning, so the local copy is updated by the time a caller sees the
        // result.
        participantRepository.updateParticipant(participant)

        return participant
    }
}
