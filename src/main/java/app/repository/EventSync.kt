/*
 * Fetches one event by id from the event API and stores it through the event DAO.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

class EventSync(
    private val eventRepository: EventRepository,
    private val eventId: Long,
) {

    suspend fun load(): Event {
        val event = eventRepository.eventApi.fetchEvent(eventId)

        // Only reached if the fetch succeeds, so a failed fetch leaves the stored copy untouched.
        eventRepository.eventDao.insert(event)

        return event
    }
}
