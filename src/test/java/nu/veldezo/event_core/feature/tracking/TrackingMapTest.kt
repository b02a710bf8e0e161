/*
 * Runs the tracking tab of MainActivity as ScreenRun launches it, with the app's generated
 * component and a RecordingMap that keeps the markers, lines and camera moves drawn on it. Each
 * test first sets the event id, plus any followed participants or last race, then launches, opens
 * the tab through the bottom navigation and, where markers matter, hands the map to the recording
 * map. Server answers arrive on other threads and the view model debounces its sources, so waitFor
 * alternates settling the screen with moving the main looper's clock on until a condition holds.
 * The assertions read the fragment's bindings, its view model's marker manager and the navigation
 * controller.
 */
package nu.veldezo.event_core.feature.tracking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.tracking.ParticipantViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.preferences.PreferenceHolder
import app.repository.ParticipantRepository
import events.tracx.courseduduc.CourseduducApp
import events.tracx.courseduduc.R
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import mapstandin.RecordingMap
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/** The tracking tab of an event, from the program's start, on the stand-in server and the recording map. */
@RunWith(RobolectricTestRunner::class)
class TrackingMapTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /**
     * Read from the running application, so it is the same component the launched activity uses;
     * tests change its repositories before launch so that the first load sees the changes.
     */
    private val component get() = (ScreenRun.application as CourseduducApp).generatedComponent() as AppComponent

    /**
     * The fragments hosted under the primary navigation fragment, where the tracking fragment and
     * the bottom sheets opened from it appear.
     */
    private fun MainActivity.shown() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    private fun MainActivity.openTracking(): TrackingMapFragment {
        // Selecting the bottom navigation item navigates to the tab; single() fails the test if
        // the tracking fragment is missing or shown twice.
        binding.bottomNav.selectedItemId = R.id.tracking
        run.settle()
        return shown().filterIsInstance<TrackingMapFragment>().single()
    }

    /**
     * Settles the screen until [done], for at most 15 s (the server's answers come on other threads), moving the
     * main looper's clock on, so that the ViewModel's debounced sources emit.
     */
    private fun waitFor(done: () -> Boolean) {
        // waitFor does not fail when time runs out; the assertions after it report whatever was
        // not reached.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            run.settle(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * The selected race's name is shown as the title of the race_select menu item, so the tests
     * compare race selection through it.
     */
    private fun TrackingMapFragment.raceTitle() = binding.toolbar.menu.findItem(R.id.race_select).title.toString()

    @Test
    fun theMapShowsTheFollowedParticipantsOnTheSelectedRacesCourse() {
        PreferenceHolder.eventId = 101
        // With last_race_id set to 202, the map opens on that race and not on the event's first
        // race.
        PreferenceHolder.defaultPreferences.edit().putLong("last_race_id", 202).commit()
        // Anouk (1003, Half Marathon) is followed and passes its start: the server has her on the course.
        val participants = component.participantRepository.get() as ParticipantRepository
        runBlocking {
            participants.recordPassing(1003, ZonedDateTime.now(), false, false)
            participants.toggleFollowing(participants.fetchParticipant(1003).data!!)
        }
        val main = run.launch()

        val map = main.openTracking()
        val recording = RecordingMap()
        recording.handTo(map)
        // The participants' markers have their names as titles (the points of interest's have none).
        waitFor { recording.markerTitles().any { it != null } }

        assertEquals("Half Marathon", map.raceTitle())
        // A single line is drawn, the course of the selected race.
        assertEquals(1, recording.lines.size)
        // Exactly one titled marker, so only the followed participant is drawn.
        assertEquals(listOf(participants.fetchParticipantName(1003)), recording.markerTitles().filterNotNull())
        // The intro shows on the event's first visit.
        assertTrue(map.binding.intro.isVisible)

        // A tap on Anouk's marker (its info window) selects her: her marker rises above the others
        val marker = map.viewModel.markerManager.markers[1003L]!!
        // The count is taken before the tap so that the later check sees only camera moves caused
        // by the selection.
        val moves = recording.cameraMoves.size
        // The map listener's info window handler is called directly, as the map calls it on a tap.
        map.mapListener.onInfoWindowClick(marker)
        assertEquals(1003L, map.viewModel.markerManager.selectedId)
        // A selected marker gets Float.MAX_VALUE as its z-index, which puts it above every other
        // marker.
        assertEquals(Float.MAX_VALUE, marker.zIndex)
        // and the camera goes to her.
        run.settle()
        // The camera move shows only after the screen has settled.
        assertTrue(recording.cameraMoves.size > moves)
    }

    @Test
    fun theEventsPointsOfInterestShowAsMarkersThatTheToggleHidesAndShows() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        val map = main.openTracking()
        val recording = RecordingMap()
        recording.handTo(map)
        // The seed's water station and first aid of event 101.
        val places = listOf(LatLng(52.3434, 4.8547), LatLng(52.3581, 4.8680))
        // Points of interest are found by position; takeLast(2) keeps the two markers at those
        // positions that were added last, so older markers there do not count.
        fun pois() = recording.markers.filter { it.position in places }.takeLast(2)
        waitFor { pois().size == 2 }
        assertTrue(pois().all { it.isVisible })

        // The toggle changes the visibility of the markers; a second click shows them again.
        map.binding.poiToggle.performClick()
        run.settle()
        assertTrue(pois().none { it.isVisible })
        map.binding.poiToggle.performClick()
        run.settle()
        assertTrue(pois().all { it.isVisible })
    }

    @Test
    fun withNoFollowedParticipantInTheRaceFindParticipantsShowsAndOpensTheFollowing() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        val map = main.openTracking()
        // The button appears only after the view model has found no followed participant in the
        // race, so the test waits for it.
        waitFor { map.binding.findParticipantsButton.isVisible }
        assertTrue(map.binding.findParticipantsButton.isVisible)

        map.binding.findParticipantsButton.performClick()
        run.settle()
        // The button navigates to the favourites destination.
        assertEquals(R.id.favoritesFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun theIntroOnceTappedAwayStaysAway() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        var map = main.openTracking()
        waitFor { map.binding.intro.isVisible }
        // The tap on the intro dismisses it.
        map.binding.intro.performClick()
        run.settle()
        assertFalse(map.binding.intro.isVisible)

        main.binding.bottomNav.selectedItemId = R.id.ranking_list
        run.settle()
        // The fragment is looked up again after returning from the ranking list, so the check
        // reads the one shown now.
        map = main.openTracking()
        // The longer settle gives the screen time to show the intro if it were going to appear
        // again.
        run.settle(500)
        assertFalse(map.binding.intro.isVisible)
    }

    @Test
    fun thePagerShowsACardPerFollowedParticipantItsPageSelectsOnTheMapAndATapOpensTheParticipant() {
        PreferenceHolder.eventId = 101
        // Anna (1001) and Bram (1002) run the Marathon, the event's first race, and are followed.
        val participants = component.participantRepository.get() as ParticipantRepository
        runBlocking { for (id in listOf(1001L, 1002L)) participants.toggleFollowing(participants.fetchParticipant(id).data!!) }
        val main = run.launch()
        val map = main.openTracking()
        val pager = map.binding.participantPager
        // Waits for both cards to be in the adapter and for the pager container to be shown.
        waitFor { map.participantAdapter.itemCount == 2 && map.binding.participantPagerContainer.isVisible }
        assertTrue(map.binding.participantPagerContainer.isVisible)

        fun card(page: Int) = map.card(page)
        // The card's texts come from its Compose semantics: the merged node that has the click
        // action carries every text of the card.
        val anna = card(0).node().config[SemanticsProperties.Text].map { it.text }
        // The list of texts is the failure message, so a failing run shows what the card held.
        assertTrue(anna.toString(), "Anna de Vries" in anna && "#12" in anna)

        // Paging to Bram's card selects him on the map.
        pager.currentItem = 1
        // settle(500) lets the page change reach the view model before the selection is read.
        run.settle(500)
        assertEquals(1002L, map.viewModel.markerManager.selectedId)
        assertTrue("Bram Jansen" in card(1).node().config[SemanticsProperties.Text].map { it.text })

        // A tap on his card opens the participant.
        card(1).node().config[SemanticsActions.OnClick].action!!()
        run.settle()
        assertEquals(R.id.participantDetailBottomSheetFragment, main.navController.currentDestination?.id)
        // The participantId argument of the new back stack entry is the tapped card's participant.
        assertEquals(1002L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }

    @Test
    fun aRacingParticipantsCardShowsWhereItWasLastSeen() {
        // Daan (1006) races the Duathlon (event 104) and passed "Run 1", 5 km from the start; he shares no GPS. The
        // map opens on his race, as a live tracking notification opens it.
        PreferenceHolder.eventId = 104
        val participants = component.participantRepository.get() as ParticipantRepository
        runBlocking { participants.toggleFollowing(participants.fetchParticipant(1006).data!!) }
        val main = run.launch()
        // The bundle's keys are the arguments TrackingViewModel reads from its SavedStateHandle,
        // so the map opens on race 206 with 1006 selected.
        main.navController.navigate(R.id.tracking, bundleOf("participantId" to 1006L, "raceId" to 206L))
        run.settle()
        val map = main.shown().filterIsInstance<TrackingMapFragment>().single()
        waitFor { map.participantAdapter.itemCount == 1 }
        // Moves the main clock 6 s on so that timed updates of the card have run before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("At 5.0 km" in map.card(0).node().config[SemanticsProperties.Text].map { it.text })
    }

    private fun TrackingMapFragment.card(page: Int): ParticipantViewHolder {
        // ViewPager2's first child is its RecyclerView, which holds the pages.
        val pages = binding.participantPager.getChildAt(0) as RecyclerView
        // A page exists only once it is bound, so this waits for it; if it never is, the cast of
        // null fails the test.
        waitFor { pages.findViewHolderForAdapterPosition(page) != null }
        return pages.findViewHolderForAdapterPosition(page) as ParticipantViewHolder
    }

    /**
     * Expects exactly one merged semantics node with a click action, the card itself; none or
     * several fail single().
     */
    private fun ParticipantViewHolder.node() = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true).single { SemanticsActions.OnClick in it.config }

    @Test
    fun aRacePickedInTheRaceListSheetIsShownOnTheMap() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        val map = main.openTracking()
        waitFor { map.raceTitle() == "Marathon 42K" }
        assertEquals("Marathon 42K", map.raceTitle())

        // performIdentifierAction runs the menu item as a tap would.
        map.binding.toolbar.menu.performIdentifierAction(R.id.race_select, 0)
        run.settle()
        val sheet = main.shown().filterIsInstance<RaceListBottomSheetFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The rows are TextViews, and only children that are laid out can be found.
        val half = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == "Half Marathon" }
        half.performClick()
        // Waits for both the new title and the sheet closing back to the tracking destination.
        waitFor { map.raceTitle() == "Half Marathon" && main.navController.currentDestination?.id == R.id.tracking }

        assertEquals(R.id.tracking, main.navController.currentDestination?.id)
        assertEquals("Half Marathon", map.raceTitle())
        // Picking a race also stores it as last_race_id, so a later launch opens on it.
        assertEquals(202L, PreferenceHolder.defaultPreferences.getLong("last_race_id", -1))
    }

    @Test
    fun theRaceInfoSheetPagesThroughTheSelectedRace() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        val map = main.openTracking()
        waitFor { map.raceTitle() == "Marathon 42K" }

        map.binding.toolbar.menu.performIdentifierAction(R.id.race_detail, 0)
        run.settle()
        val sheet = main.shown().filterIsInstance<RaceDetailBottomSheetFragment>().single()
        waitFor { "Race result" in texts(sheet.requireView()) }
        // Texts starting with "2020" are dropped so only the name, distance and result label are
        // compared, in tree order.
        assertEquals(listOf("Marathon 42K", "42.2 km", "Race result"), texts(sheet.requireView()).filter { !it.startsWith("2020") })

        // Page 1 of the sheet's pager lists the timing points with their distances.
        sheet.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { "Timing points" in texts(sheet.requireView()) }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Start (0.0 km)", "Half way (21.1 km)", "Finish (42.2 km)")))
    }

    /** The texts of the shown views under [view], in tree order. */
    private fun texts(view: View): List<String> = when {
        // A view that is not shown contributes nothing, and neither do its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Blocks on the fetch and fails with a NullPointerException if the participant has no data.
     */
    private fun ParticipantRepository.fetchParticipantName(id: Long) = runBlocking { fetchParticipant(id).data!!.name }
}
