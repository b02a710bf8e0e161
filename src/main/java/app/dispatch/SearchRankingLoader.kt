package app.dispatch

import android.os.CancellationSignal
import app.database.RankingFilterCallable
import app.image.ImageLoader
import app.network.FlowUtils
import app.repository.RankingStoreContinuation
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel

suspend fun SearchRankingLoader(immediate: Boolean, viewModel: SearchRankingViewModel, query: String) {
    // Without immediate, the search waits 500 ms first. Cancelling during the delay stops the
    // search before prepareSearch is called.
    if (!immediate) {
        delay(500L)
    }
    viewModel.prepareSearch()
    val rankingFilterDao = viewModel.rankingRepository.rankingFilterDao
    // LIMIT 1 means at most one filter row is read for the ranking.
    val statement = u3.o_2.b(1, "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1")
    statement.h0(1, viewModel.raceId)
    val rankingFilter = u3.l_2.j(rankingFilterDao.database, CancellationSignal(), RankingFilterCallable(rankingFilterDao, statement, 1))
    // -1 stands in when no race id is set.
    val selectedRaceId = viewModel.raceIdLive.d() ?: -1L
    // With no stored filter row, the fetch runs without filters.
    val filters = rankingFilter?.filters ?: emptyMap()
    val fetch = FlowUtils.fetch(RankingStoreContinuation(viewModel.rankingRepository, selectedRaceId, viewModel.raceId, query, filters, null))
    val rankingPagedCollection = FlowUtils.dataOrNull(fetch)
    if (rankingPagedCollection != null) {
        viewModel.currentQuery = rankingPagedCollection.pagination?.links?.next
        ImageLoader.refresh(viewModel.searchResults)
        SearchRankingViewModel.appendResults(viewModel, rankingPagedCollection, false)
    }
    // Runs even when the fetch returned no data.
    viewModel.finishSearch()
}
