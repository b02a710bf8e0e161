/*
 * Tests FindParticipantsViewModel on the repositories of a StandInGraph under Robolectric. Each
 * test builds the view model for race 202 with an observer on participants, then polls through
 * graph.waitFor until the LiveData reaches the state it expects before asserting. The second test
 * also asks for a reload twice and lets every late result reach the main looper before comparing
 * ids.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Looper
import app.analytics.Analytics
import app.participants.listeners.SenderWrapper
import app.repository.StandInGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParticipantListsViewModelTest {
    private val graph = StandInGraph()
    /**
     * A getter, so each use calls get() again and casts the result to Analytics for SenderWrapper.
     */
    private val analytics get() = graph.component.analytics.get() as Analytics

    @After
    fun tearDown() = graph.close()

    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    /** The find participants screen's view model on race 202, observed as the screen does. */
    private fun findParticipantsOfRace202() = FindParticipantsViewModel(
        graph.component.raceRepository.get() as app.repository.RaceRepository,
        graph.participantRepository,
        graph.profileRepository,
        SenderWrapper(analytics),
    ).apply {
        raceId.value = 202
        // observeForever gives participants an active observer with no lifecycle, standing in for
        // the screen's, so its value is delivered.
        participants.observeForever { }
    }

    @Test
    fun findParticipantsListsTheChosenRacesParticipants() {
        val viewModel = findParticipantsOfRace202()
        // The wait checks for a race-202 participant rather than any value, so an empty or earlier
        // list cannot end it.
        waitFor { viewModel.participants.value.orEmpty().any { it.raceId == 202L } }
        assertEquals(listOf(1003L), viewModel.participants.value!!.map { it.id })
    }

    @Test
    fun findParticipantsAskedAgainWhileLoadingListsEachParticipantOnce() {
        val viewModel = findParticipantsOfRace202()
        viewModel.loadParticipants()
        viewModel.loadParticipants()
        waitFor { viewModel.loading.value == false && viewModel.participants.value != null }
        // Sleeping and then idling the main looper lets a load still running post its result, so a
        // duplicate would show up in the id list.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1003L), viewModel.participants.value!!.map { it.id })
    }
}
