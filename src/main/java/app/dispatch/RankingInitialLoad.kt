/*
 * Fetches one ranking page from the given URL. On success it stores the page's previous and next
 * links in categoryFilter and searchTerm, refreshes images for the current rankings and applies
 * the page. After a half-second pause it posts true to loadingState. A fetch with no data changes
 * nothing.
 */
package app.dispatch

import app.image.ImageLoader
import app.network.FlowUtils
import app.repository.RankingPageFetchJob
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.ranking.RankingViewModel

suspend fun RankingInitialLoad(viewModel: RankingViewModel, url: String) {
    val fetch = FlowUtils.fetch(RankingPageFetchJob(viewModel.rankingRepository, url, null))
    val rankingPagedCollection = FlowUtils.dataOrNull(fetch)
    if (rankingPagedCollection != null) {
        val pagination = rankingPagedCollection.pagination
        viewModel.categoryFilter = pagination?.links?.previous
        viewModel.searchTerm = pagination?.links?.next
        ImageLoader.refresh(viewModel.rankings)
        viewModel.updateRankings(rankingPagedCollection, false, false)
        delay(500L)
        viewModel.loadingState.postValue(true)
    }
}
