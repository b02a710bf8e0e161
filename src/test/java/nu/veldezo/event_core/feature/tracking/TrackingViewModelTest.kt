/*
 * Exercises TrackingViewModel on its own, built from a StandInGraph's repositories, a
 * RaceRepository, a TrackingHelper whose overlays and selection the tests inspect, and
 * SavedStateHandle arguments. The view model exposes LiveData, so each test observes what it reads
 * with an empty observer and then pumps the main looper until values arrive. Intro state and the
 * last race live in PreferenceHolder, so tests set the event id first. The polling and
 * default-race tests call the extension functions trackingPollingLoop, trackingRaceFetch and
 * defaultRaceSelector themselves, with polling timed by the virtual clock of a TestScope.
 */
package nu.veldezo.event_core.feature.tracking

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.preferences.PreferenceHolder
import app.repository.RaceRepository
import app.repository.StandInGraph
import app.tracking.SenderHolder
import app.tracking.defaultRaceSelector
import app.tracking.trackingPollingLoop
import app.tracking.trackingRaceFetch
import app.trackingview.TrackingHelper
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingViewModelTest {
    private val graph = StandInGraph()
    /**
     * The cast gives the tests RaceRepository's own functions, such as fetchRaces.
     */
    private val races = graph.component.raceRepository.get() as RaceRepository
    /**
     * One helper is shared by every view model a test builds, so its overlays and selectedId show
     * what selection did.
     */
    private val markers = TrackingHelper()

    @After
    fun tearDown() = graph.close()

    /**
     * The pairs become the SavedStateHandle's initial map; with none, raceId and participantId are
     * unset.
     */
    private fun viewModel(vararg args: Pair<String, Any?>) = TrackingViewModel(
        SavedStateHandle(mapOf(*args)),
        graph.profileRepository,
        graph.participantRepository,
        races,
        graph.passingRepository,
        markers,
        SenderHolder(graph.component.analytics.get() as Analytics),
    )

    private fun pump() {
        // Moves the main looper's clock 100 ms on so posted and delayed work runs, then sleeps
        // briefly for work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Returns without failing at the deadline; the assertions that follow report the state
        // that was not reached.
        while (!done() && System.currentTimeMillis() < deadline) pump()
    }

    @Test
    fun tracksTheRaceOfItsArgumentWithItsFollowedParticipantsAndLivePassings() = runBlocking {
        PreferenceHolder.eventId = 101
        races.fetchRaces()
        val participants = graph.participantRepository
        participants.toggleFollowing(participants.fetchParticipant(1003).data!!)
        // 1003 passes the start of race 202, so it is on the course.
        participants.recordPassing(1003, ZonedDateTime.now(), false, false)

        val viewModel = viewModel("raceId" to 202L)
        // LiveData must have an active observer to compute, so each value read below is observed
        // forever; otherwise value would stay null.
        viewModel.selectedRaceInfo.observeForever { }
        viewModel.participantSummary.observeForever { }
        viewModel.raceStatus.observeForever { }
        // participantSummary pairs the live passings resource with the tracked participants, so
        // its second element is cast to a list.
        @Suppress("UNCHECKED_CAST")
        fun tracked() = viewModel.participantSummary.value?.second as List<Participant>?
        waitFor { tracked() != null && viewModel.participantSummary.value?.first?.data != null }

        assertEquals("Half Marathon", viewModel.selectedRaceInfo.value!!.name)
        assertEquals(listOf(1003L), tracked()!!.map { it.id })
        val passings: List<LivePassing> = viewModel.participantSummary.value!!.first!!.data!!
        assertEquals(listOf(1003L to "Start"), passings.map { it.participantId to it.timelineName })
        assertEquals(mapOf(201L to RaceState.AFTER, 202L to RaceState.AFTER), viewModel.raceStatus.value)
        // Tracking the race given as argument also stores it as the last race.
        assertEquals(202L, PreferenceHolder.defaultPreferences.getLong("last_race_id", -1))
    }

    @Test
    fun theIntroShowsOncePerEvent() {
        PreferenceHolder.eventId = 101
        val first = viewModel()
        first.showIntroState.observeForever { }
        assertTrue(first.showIntroState.value!!)
        // The event id is written to tracking_intro_shown as soon as the intro is shown, so a
        // second view model for the same event gets false.
        assertEquals("101", PreferenceHolder.defaultPreferences.getString("tracking_intro_shown", null))

        val again = viewModel()
        again.showIntroState.observeForever { }
        assertFalse(again.showIntroState.value!!)

        PreferenceHolder.eventId = 102
        val other = viewModel()
        other.showIntroState.observeForever { }
        assertTrue(other.showIntroState.value!!)
        // A new event's id is appended after a semicolon, leaving the earlier one in place.
        assertEquals("101;102", PreferenceHolder.defaultPreferences.getString("tracking_intro_shown", null))
    }

    @Test
    fun selectingAParticipantShowsOnlyItsOverlay() {
        val viewModel = viewModel("participantId" to 1001L)
        viewModel.selectedParticipantId.observeForever { }
        viewModel.selectedParticipantState.observeForever { }
        // Overlays are put into the helper by hand, keyed by participant id, so selection has
        // something to show or hide.
        val first = TrackingHelper.Overlay().also { markers.overlays[1001L] = it }
        val second = TrackingHelper.Overlay().also { markers.overlays[1002L] = it }
        // The participantId argument gives the initial selection.
        assertEquals(1001L, viewModel.selectedParticipantState.value)

        viewModel.selectParticipant(1001)
        assertTrue(first.shown)
        viewModel.selectParticipant(1002)
        // Selecting another participant hides the overlay of the previous one.
        assertEquals(listOf(false, true), listOf(first.shown, second.shown))
        assertEquals(1002L, markers.selectedId)
        assertEquals(true, viewModel.selectedParticipantData.also { it.observeForever { } }.value)

        // -1 selects no participant.
        viewModel.selectParticipant(-1)
        assertFalse(second.shown)
        assertNull(markers.selectedId)
        assertNull(viewModel.selectedParticipantState.value)
    }

    @Test
    fun argumentsOfMinusOneSelectNothingAndANullArgumentIsRefused() {
        val viewModel = viewModel("raceId" to -1L, "participantId" to -1L)
        // A -1 argument reads as no race and no participant.
        assertNull(viewModel.raceId)
        assertNull(viewModel.participantId)
        // A negative id given to selectRace stores nothing; getLong returning its default of -1
        // shows no last race was written.
        viewModel.selectRace(-5)
        assertEquals(-1L, PreferenceHolder.defaultPreferences.getLong("last_race_id", -1))

        // Construction runs inside runCatching because a null raceId makes it throw.
        val refused = runCatching { viewModel("raceId" to null) }.exceptionOrNull()
        assertEquals("Argument \"raceId\" of type long does not support null values", refused!!.message)
    }

    @Test
    fun pollingSyncsTheLivePassingsAMinuteApart() {
        PreferenceHolder.eventId = 101
        val viewModel = viewModel("raceId" to 202L)
        viewModel.participantSummary.observeForever { }
        fun passings() = viewModel.participantSummary.value?.first?.data
        waitFor { passings() != null }
        // The first load finds no passings; 1003's passing is recorded only afterwards, so only a
        // later sync can bring it in.
        assertEquals(emptyList<LivePassing>(), passings())
        runBlocking { graph.participantRepository.recordPassing(1003, ZonedDateTime.now(), false, false) }

        // The polling loop runs in its own TestScope, whose virtual clock the test moves; at 59 s
        // it is short of the minute, so no sync has run yet.
        val polling = TestScope()
        polling.launch { viewModel.trackingPollingLoop() }
        polling.testScheduler.advanceTimeBy(59_000)
        // runCurrent runs what the virtual clock has made due, and pump lets the resulting work
        // finish on the main looper.
        repeat(20) { polling.testScheduler.runCurrent(); pump() }
        assertEquals(emptyList<LivePassing>(), passings())

        // Two more seconds bring the virtual clock to 61 s, past the minute, so the next sync runs
        // and brings in 1003's passing.
        polling.testScheduler.advanceTimeBy(2_000)
        waitFor { polling.testScheduler.runCurrent(); passings().orEmpty().isNotEmpty() }
        assertEquals(listOf(1003L), passings()!!.map { it.participantId })
        // Cancelling the scope stops the loop so it does not outlive the test.
        polling.cancel()
    }

    @Test
    fun theRaceToTrackIsFetchedAndChosenByDefault() {
        PreferenceHolder.eventId = 101
        val first = viewModel()
        first.selectedRaceInfo.observeForever { }
        // The race is fetched first so that selectRace(202) can resolve its info.
        runBlocking { first.trackingRaceFetch(202) }
        first.selectRace(202)
        waitFor { first.selectedRaceInfo.value != null }
        assertEquals("Half Marathon", first.selectedRaceInfo.value!!.name)

        // No race selected: the race last selected, if it is one of the event's, else the first.
        val eventRaces = runBlocking { races.fetchRaces().data!! }
        val next = viewModel()
        // The first view model's selection stored 202 as the last race, so the selector picks it
        // from the event's full list.
        runBlocking { next.defaultRaceSelector(eventRaces) }
        assertEquals(202L, next.selectedRaceId.value)
        // A selection already made is kept: the second call leaves 202 even though the list now
        // holds only the first race.
        runBlocking { next.defaultRaceSelector(eventRaces.take(1)) }
        assertEquals(202L, next.selectedRaceId.value)
        val other = viewModel()
        // A fresh view model whose list lacks the last race falls back to that list's first race,
        // 201.
        runBlocking { other.defaultRaceSelector(eventRaces.take(1)) }
        assertEquals(201L, other.selectedRaceId.value)
    }
}
