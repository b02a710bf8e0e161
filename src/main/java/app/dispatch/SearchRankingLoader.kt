/*
 * Runs one ranking search for query between prepareSearch and finishSearch, after a half-second
 * wait unless immediate is true. It uses the first emitted ranking filter for raceId as request
 * parameters. On success it stores the next link in currentQuery, refreshes images and appends the
 * results.
 */
package app.dispatch

import app.image.ImageLoader
import app.network.FlowUtils
import app.repository.RankingStoreContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel

suspend fun SearchRankingLoader(immediate: Boolean, viewModel: SearchRankingViewModel, query: String) {
    if (!immediate) {
        delay(500L)
    }
    viewModel.prepareSearch()
    // At most one filter row is read for the ranking.
    val rankingFilter = viewModel.rankingRepository.observeRankingFilter(viewModel.raceId).first()
    // When no race is selected, -1 is sent as the selected race ID, and a missing filter becomes
    // an empty parameter map.
    val selectedRaceId = viewModel.raceIdLive.value ?: -1L
    val filters = rankingFilter?.parameters ?: emptyMap()
    val fetch = FlowUtils.fetch(RankingStoreContinuation(viewModel.rankingRepository, selectedRaceId, viewModel.raceId, query, filters, null))
    val rankingPagedCollection = FlowUtils.dataOrNull(fetch)
    if (rankingPagedCollection != null) {
        viewModel.currentQuery = rankingPagedCollection.pagination?.links?.next
        ImageLoader.refresh(viewModel.searchResults)
        viewModel.appendResults(rankingPagedCollection, false)
    }
    // finishSearch runs whether or not the fetch returned data.
    viewModel.finishSearch()
}
