package nu.veldezo.event_core.feature.participant_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.preferences.PreferenceHolder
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
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The participant detail sheet, opened by its graph id from the event's timeline, on the stand-in's participants. */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailSheetTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** Starts the program on [eventId]'s timeline and opens the sheet of [participantId] there. */
    private fun openSheet(eventId: Long, participantId: Long): Pair<MainActivity, ParticipantDetailBottomSheetFragment> {
        PreferenceHolder.eventId = eventId
        val main = run.launch()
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
    fun duringTheRaceTheSheetShowsTheStatsTheComparisonAndTheLiveRankingThenTheProfile() {
        val (main, sheet) = openSheet(104, 1006)

        assertTrue(sheet.page() is ParticipantDetailDuringFragment)
        val shown = texts(sheet.requireView())
        // Grid: place, last loop and time there; list: each loop passed; the live ranking row.
        assertTrue(shown.toString(), listOf("Run 1", "0:22:06", "Start", "0:00:00", "#1", "Live ranking").all { it in shown })

        // The profile overview has an id in the graph and no screen in the code: the navigation reaches its missing class.
        val error = assertThrows(IllegalStateException::class.java) {
            sheet.requireView().findViewById<View>(R.id.profile).performClick()
        }
        assertEquals("Fragment class was not set", error.message)
        assertEquals(R.id.participantDetailBottomSheetFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun aParticipantTheServerDoesNotHaveShowsNoPage() {
        val (_, sheet) = openSheet(101, 9999)

        assertNull(sheet.page())
        assertFalse(sheet.requireView().findViewById<View>(R.id.follow).isEnabled)
    }
}
