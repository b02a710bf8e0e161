package app.dispatch

import app.network.FlowUtils
import app.preferences.PreferenceHolder
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.feature.ranking.RankingViewModel

suspend fun RankingDefaultRaceLoad(viewModel: RankingViewModel) {
    viewModel.loadEventId()
    val fetch = viewModel.raceRepository.fetchRaces()
    var list = FlowUtils.dataOrNull(fetch)
    if (list == null) {
        // Fall back to the races stored locally when the request yields nothing
        val raceDao = viewModel.raceRepository.raceDao
        // Longest distance first, so the default race from this local list is the longest one.
        list = raceDao.observeAllRaces().first().sortedByDescending { it.distance }
    }
    // -1 marks that no race has been viewed yet.
    var lastViewedRaceId: Long? = PreferenceHolder.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
    if (lastViewedRaceId == -1L) {
        lastViewedRaceId = null
    }
    // Only keep the last viewed race if it is still part of the list
    if (list.none { it.id == lastViewedRaceId }) {
        lastViewedRaceId = null
    }
    // Falls back to the first race. raceId is null exactly when the list is empty.
    val raceId = lastViewedRaceId ?: list.firstOrNull()?.id
    viewModel.selectRace(raceId)
    // Reached only when raceId was null, which means no race was selected.
    if (list.isEmpty()) {
        viewModel.loadRankings()
    }
}
