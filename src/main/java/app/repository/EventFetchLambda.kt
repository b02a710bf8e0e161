/*
 * Fetches an event's participants with default API options, caches the list under the event id,
 * and returns it.
 */
package app.repository

import ip.ApiOptions
import app.dispatch2.ParticipantsCache

class EventFetchLambda(
    private val repository: ParticipantRepository,
    private val eventId: Long,
) {
    suspend operator fun invoke(): List<*> {
        val data = repository.participantApi.fetchEvent(eventId, ApiOptions.defaults())
        // The cache is written before returning, so a failing save throws instead of returning
        // data.
        repository.participantDao.saveParticipants(ParticipantsCache(eventId, data))
        return data
    }
}
