package app.dispatch

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.ranking.RankingViewModel

/** The ranking list's race selection sheet, with the race selected now (-1: none). */
class RaceSelectAction(val raceId: Long) : NavDirections {
    override val actionId = R.id.rankingListToRaceSelection
    override val arguments get() = bundleOf("selectedRaceId" to raceId)
}

/** The ranking filter, for the stored event (-1: none). */
class RankingFilterAction(val id: Long) : NavDirections {
    override val actionId = R.id.rankingFilterFragment
    override val arguments get() = bundleOf("id" to id)
}

/** The search within ranking [rankingId] of race [raceId] (the search reads the ranking as its `raceId`). */
class RankingSearchAction(val raceId: Long, val rankingId: Long) : NavDirections {
    override val actionId = R.id.searchRankingFragment
    override val arguments get() = bundleOf("raceIdLive" to raceId, "raceId" to rankingId)
}

/** The ranking page at [url] loaded as the list's first (RankingInitialLoad), launched by the list's profile click. */
class DelayedRankingFetch(
    private val viewModel: RankingViewModel,
    private val url: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RankingInitialLoad(viewModel, url)
}
