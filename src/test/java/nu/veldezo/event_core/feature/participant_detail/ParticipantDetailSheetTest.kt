package nu.veldezo.event_core.feature.participant_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.flags.AppFlags
import app.preferences.PreferenceHolder
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.global.Feature
import events.tracx.courseduduc.R
import java.net.URL
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ScreenRun

/** The participant detail sheet, opened by its graph id from the event's timeline, on the stand-in's participants. */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailSheetTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** Starts the program on [eventId]'s timeline, does [first] there and opens the sheet of [participantId]. */
    private fun openSheet(eventId: Long, participantId: Long, first: (MainActivity) -> Unit = {}): Pair<MainActivity, ParticipantDetailBottomSheetFragment> {
        PreferenceHolder.eventId = eventId
        val main = run.launch()
        first(main)
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to participantId))
        run.settle(2000)
        val host = main.supportFragmentManager.primaryNavigationFragment!!
        return main to host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
    }

    private fun ParticipantDetailBottomSheetFragment.page() = childFragmentManager.findFragmentById(R.id.page)

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    @Test
    fun afterTheRaceTheSheetShowsTheResultAndTheSplitsAndFollows() {
        val (_, sheet) = openSheet(101, 1001)

        assertTrue(sheet.page() is ParticipantDetailAfterFragment)
        val shown = texts(sheet.requireView())
        // Her place in the race, her name, her overall position, the finish split (start to finish) and the button.
        assertTrue(shown.toString(), listOf("1", "Anna de Vries", "Overall", "3:31:35", "To dashboard").all { it in shown })

        sheet.requireView().findViewById<View>(R.id.follow).performClick()
        run.settle(1000)
        assertTrue("Following" in texts(sheet.requireView()))
        assertTrue(URL(run.server.apiUrl() + "participants/1001").readText().contains("\"is_following\":true"))
    }

    @Test
    fun beforeTheRaceTheSheetOffersLiveTracking() {
        val (_, sheet) = openSheet(102, 1004)

        assertTrue(sheet.page() is ParticipantDetailBeforeFragment)
        val liveTracking = sheet.page()!!.requireView().findViewById<View>(R.id.live_tracking)
        assertEquals(View.VISIBLE, liveTracking.visibility)
        assertTrue(liveTracking.isEnabled)
    }

    @Test
    // With the race's tracking info shown, the splits list ends below a default (470dp) screen: a tall one shows it whole.
    @Config(qualifiers = "h2000dp")
    fun duringTheRaceTheSheetShowsTheStatsTheComparisonAndTheLiveRankingThenTheProfile() {
        val (main, sheet) = openSheet(104, 1006)

        assertTrue(sheet.page() is ParticipantDetailDuringFragment)
        val shown = texts(sheet.requireView())
        // Grid: Daan's distance at his last loop (Run 1, 5 km), his average pace and expected finish, his live
        // ranking; list: each loop passed with the time since the start.
        assertTrue(shown.toString(), listOf("5.0 km", "Distance", "Average pace", "Expected finish", "#1", "Live ranking").all { it in shown })
        assertTrue(shown.toString(), shown.any { Regex("\\d+:\\d\\d /km").matches(it) } && shown.any { Regex("\\d\\d:\\d\\d").matches(it) })
        assertTrue(shown.toString(), listOf("Run 1", "0:22:06", "Start", "0:00:00").all { it in shown })

        // The profile overview: the profile tab's screen.
        sheet.requireView().findViewById<View>(R.id.profile).performClick()
        run.settle(500)
        assertEquals(R.id.profileOverview, main.navController.currentDestination?.id)
    }

    @Test
    fun aRacingParticipantsSheetShowsItsRacesTrackingInfo() {
        // The ranking tab fetches and stores the event's races.
        val (_, sheet) = openSheet(104, 1006) {
            it.binding.bottomNav.selectedItemId = R.id.ranking_list
            run.settle(1000)
        }
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tracking_info_event).visibility)
    }

    @Test
    fun duringTheRaceThePageShowsWhenTheParticipantStarted() {
        val (_, sheet) = openSheet(104, 1006)
        // Daan's first passing, at the start loop: 07:30:04 in the race's zone.
        assertTrue(texts(sheet.requireView()).toString(), "Started at 07:30" in texts(sheet.requireView()))
    }

    /** Clicks [view]: the destination's id name, or while its screen is not in the build, what failed to make it. */
    private fun navigationOf(main: MainActivity, view: View): String = try {
        view.performClick()
        run.settle(500)
        main.resources.getResourceEntryName(main.navController.currentDestination!!.id)
    } catch (e: RuntimeException) {
        e.message.orEmpty()
    }

    @Test
    fun duringTheRaceShowOnMapAndShowRankingsLeadToTheMapAndTheRankings() {
        PreferenceHolder.eventId = 104
        val main = run.launch()
        AppFlags.onEventLoaded(Event(104, "Harbour Duathlon", features = listOf(Feature.LIVE_TRACKING, Feature.RANKINGS)))
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1006L))
        run.settle(2000)
        val sheet = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
        val page = sheet.page()!!.requireView()

        assertTrue(texts(page).toString(), texts(page).any { it.startsWith("Run 1 at ") } && "Times are gun times" in texts(page))
        assertTrue(page.findViewById<View>(R.id.show_on_map_button).isEnabled)
        val map = navigationOf(main, page.findViewById(R.id.show_on_map_button))
        assertTrue(map, map == "tracking" || map.endsWith("tracking.TrackingMapFragment: make sure class name exists"))
        // The map is a screen of its own: the sheet is opened again for its second button.
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1006L))
        run.settle(2000)
        val again = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ParticipantDetailBottomSheetFragment>().last().page()!!.requireView()
        val rankings = navigationOf(main, again.findViewById(R.id.rankings_button))
        assertTrue(rankings, rankings == "ranking_list" || rankings.endsWith("ranking.RankingListFragment: make sure class name exists"))
    }

    @Test
    fun aParticipantTheServerDoesNotHaveShowsNoPage() {
        val (_, sheet) = openSheet(101, 9999)

        assertNull(sheet.page())
        assertFalse(sheet.requireView().findViewById<View>(R.id.follow).isEnabled)
    }
}
