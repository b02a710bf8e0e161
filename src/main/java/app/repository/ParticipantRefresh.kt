/*
 * Asks the API to refresh a participant of the current event with the given query, then stores and
 * returns the result.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.ParticipantRefresh(
    participantId: Long,
    query: Map<String?, String?>,
): Participant {
    val participant = participantApi.refreshParticipant(participantId, AppFlags.currentEventId(), query)
    insertParticipant(participant)
    return participant
}
