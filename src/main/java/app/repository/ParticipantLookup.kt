/*
 * Fetches a participant of the current event using the given query, stores it, and returns the
 * fetched participant.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.ParticipantLookup(
    participantId: Long,
    query: Map<String?, String?>,
): Participant {
    val participant = participantApi.getParticipant(participantId, AppFlags.currentEventId(), query)
    insertParticipant(participant)
    return participant
}
