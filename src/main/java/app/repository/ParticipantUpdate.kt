/*
 * Sends an update for a participant of the current event with the given query, then stores and
 * returns the returned participant.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.ParticipantUpdate(
    participantId: Long,
    query: Map<String?, String?>,
): Participant {
    val participant = participantApi.updateParticipant(participantId, AppFlags.currentEventId(), query)
    insertParticipant(participant)
    return participant
}
