/*
 * Fetches one participant from participantApi and writes it to the local store before returning
 * it; the filtered fetch inserts it, while the parameter fetch updates it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.fetchParticipantWithFilters(eventId: Long, filters: Map<String, String>): Participant {
    val participant = participantApi.fetchParticipant(eventId, AppFlags.current(), filters)
    // If the insert throws, the caller never receives the participant.
    insertParticipant(participant)
    return participant
}

/**
 * Get a fresh participant from the server and store it in the database
 */
internal suspend fun ParticipantRepository.fetchParticipantWithParams(
    eventId: Long,
    params: Map<String, Any>
): Participant {
    val participant = participantApi.getParticipant(eventId, AppFlags.eventId, params)
    updateParticipant(participant)
    return participant
}
