/*
 * Fetches the first page and, only on success, replaces the displayed results; finishSearch runs
 * even when the fetch fails.
 */
package app.fragments

import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import paging.clear
import util.valueOrNull

internal suspend fun SearchEventsViewModel.loadFirstPage() {
    prepareSearch()
    val collection = eventRepository.fetchPage().valueOrNull()
    if (collection != null) {
        clear(displayedResults)
        appendPage(collection)
    }
    finishSearch()
}
