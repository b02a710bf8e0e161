/*
 * Appends the paged result for the query to existing results without clearing them; a failed fetch
 * changes nothing.
 */
package app.fragments

import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import util.valueOrNull

internal suspend fun SearchEventsViewModel.search(query: String) {
    val collection = eventRepository.pagedSync(query).valueOrNull()
    if (collection != null) {
        appendPage(collection)
    }
}
