/*
 * Fetches the current active session from the event API, filtered by AppFlags.current(), without
 * storing it locally.
 */
package app.repository

import app.flags.AppFlags

class ActiveSessionLoader(private val eventRepository: EventRepository) {

    suspend fun load(): TimeTrackerSession? {
        return eventRepository.eventApi.fetchActiveSession(
            appTypeFilter = AppFlags.current(),
        )
    }
}
