/*
 * Fetches the ranking page at url. If data comes back, it saves the page's next link in searchTerm
 * and applies the page with updateRankings's first flag false. A failed fetch changes nothing.
 */
package app.dispatch

import app.network.FlowUtils
import app.repository.RankingPageFetchJob
import nu.veldezo.event_core.feature.ranking.RankingViewModel

suspend fun RankingNextPageLoad(viewModel: RankingViewModel, url: String) {
    val fetch = FlowUtils.fetch(RankingPageFetchJob(viewModel.rankingRepository, url, null))
    val rankingPagedCollection = FlowUtils.dataOrNull(fetch)
    if (rankingPagedCollection != null) {
        viewModel.searchTerm = rankingPagedCollection.pagination?.links?.next
        viewModel.updateRankings(rankingPagedCollection, false, false)
    }
}
