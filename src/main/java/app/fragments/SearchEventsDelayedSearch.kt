package app.fragments

import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import paging.clear
import util.valueOrNull

internal suspend fun SearchEventsViewModel.delayedSearch(query: String) {
    // Wait briefly before searching so rapid input does not trigger a request each time.
    delay(500)
    prepareSearch()
    val collection = eventRepository.searchEvents(query).valueOrNull()
    if (collection != null) {
        // Old results are replaced only when the query returned data.
        clear(displayedResults)
        appendPage(collection)
    }

    // Reached whether or not results arrived, pairing with prepareSearch.
    finishSearch()
}
