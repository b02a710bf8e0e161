/*
 * Fetches the ranking page at url. If data comes back, it saves the page's previous link in
 * categoryFilter and applies the page with updateRankings's first flag true. A failed fetch
 * changes nothing.
 */
package app.dispatch

import app.network.FlowUtils
import app.repository.RankingPageFetchJob
import nu.veldezo.event_core.feature.ranking.RankingViewModel

suspend fun RankingPrevPageLoad(viewModel: RankingViewModel, url: String) {
    val fetch = FlowUtils.fetch(RankingPageFetchJob(viewModel.rankingRepository, url, null))
    val rankingPagedCollection = FlowUtils.dataOrNull(fetch)
    if (rankingPagedCollection != null) {
        viewModel.categoryFilter = rankingPagedCollection.pagination?.links?.previous
        viewModel.updateRankings(rankingPagedCollection, true, false)
    }
}
