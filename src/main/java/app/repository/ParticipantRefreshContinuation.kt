/*
 * Refreshes one participant from the server with the given filters and inserts it locally before
 * returning it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.refreshParticipantWithFilters(eventId: Long, filters: Map<String, String>): Participant {
    val participant = participantApi.refreshParticipant(eventId, AppFlags.current(), filters)
    insertParticipant(participant)
    return participant
}
