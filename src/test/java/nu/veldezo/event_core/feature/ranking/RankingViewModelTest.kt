/*
 * Builds RankingViewModel directly from the StandInGraph component, with no screen involved. The
 * session list of event 101 is synced first. The test then selects race 201, sets the refresh
 * trigger to the first ranking and waits until participant 1001 is listed. Choosing race 202 must
 * then clear the ranking selection at once.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import app.analytics.Analytics
import app.dispatch.RankingAnalytics
import app.preferences.PreferenceHolder
import app.repository.RankingRepository
import app.repository.StandInGraph
import app.repository.syncSessionList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * Delegates the polling to the graph, which also drives the main looper.
     */
    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    @Test
    fun theChosenRankingListsItsParticipantsUntilAnotherRaceIsChosen() {
        PreferenceHolder.eventId = 101
        val rankings = graph.component.rankingRepository.get() as RankingRepository
        // The session list must be synced before the view model reads rankings for the event.
        runBlocking { rankings.syncSessionList(101) }
        val viewModel = RankingViewModel(
            graph.component.raceRepository.get() as app.repository.RaceRepository,
            rankings,
            RankingAnalytics(graph.component.analytics.get() as Analytics),
        )
        // All three LiveData values are observed; without an observer their chains would never
        // compute a value.
        viewModel.rankingsLive.observeForever { }
        viewModel.raceSelection.observeForever { }
        viewModel.rankingState.observeForever { }

        viewModel.selectRace(201)
        waitFor { viewModel.rankingState.value.orEmpty().isNotEmpty() }
        // Setting the trigger to the first ranking of race 201 starts its participant load.
        viewModel.refreshTrigger.value = viewModel.rankingState.value!!.first().ranking
        waitFor { viewModel.rankingsLive.value.orEmpty().isNotEmpty() }
        assertEquals(true, viewModel.raceSelection.value)
        assertEquals(listOf(1001L), viewModel.rankingsLive.value!!.map { (it as nu.veldezo.event_core.data.model.Participant).id })

        // Another race drops the chosen ranking.
        viewModel.selectRace(202)
        // Asserted without waiting: selectRace must set raceSelection to false synchronously when
        // another race is chosen.
        assertEquals(false, viewModel.raceSelection.value)
    }
}
