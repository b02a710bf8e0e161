/*
 * Marks loading as started, fetches a query-filtered page with no race filter, and replaces the
 * results only when a page arrives.
 */
package app.participants.listeners

import app.repository.PagedListLoader
import utils.FlowUtils
import network.NetworkResult
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
Reloads the search results for the query, waiting briefly first unless immediate is set.
 */
suspend fun SearchParticipantsRefresher(
    vm: SearchParticipantsViewModel, immediate: Boolean, query: String
) {
    vm.onLoadStarted()
    if (!immediate) delay(500L)

    val page = FlowUtils.dataOrNull(
        FlowUtils.request<PagedCollection<Participant>>(
            PagedListLoader(vm.participantsRepository, query, null, null)
        ) as NetworkResult<*>
    ) as PagedCollection<Participant>?

    if (page != null) {
        // Clearing before appending makes the new page replace the old results. If no page
        // arrives, the previous results stay as they were.
        vm.searchResults.value = emptyList()
        vm.appendPage(page)
    }
    vm.onLoadFinished()
}
