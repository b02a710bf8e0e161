package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

/**
 * Stored locally before returning; if the fetch throws, nothing is inserted.
 */
suspend fun ParticipantRepository.fetchParticipantWithFilters(eventId: Long, filters: Map<String, String>): Participant {
    val participant = participantApi.fetchParticipant(eventId, AppFlags.current(), filters)
    insertParticipant(participant)
    return participant
}
