/*
 * Fetches a page of events for an optional query and inserts that page's events locally before
 * returning the full paged result.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class PagedSync(
    private val eventRepository: EventRepository,
    private val query: String?,
) {

    suspend fun load(): PagedCollection<Event> {
        val events = eventRepository.eventApi.fetchEvents(query = query)

        eventRepository.insertEvents(events.data)

        return events
    }
}
