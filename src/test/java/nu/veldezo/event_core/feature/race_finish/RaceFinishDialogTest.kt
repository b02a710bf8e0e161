/*
 * Tests that the race-finish dialog, opened by its graph id, shows the linked participant's name
 * and finish time and then closes. Before launch the test selects event 101, loads the profile and
 * links it to participant 1001 through the repository the dialog reads. After the close click it
 * checks that the destination has left the dialog.
 */
package nu.veldezo.event_core.feature.race_finish

import android.widget.TextView
import app.di2.AppComponent
import app.preferences.PreferenceHolder
import app.repository.ProfileRepository
import events.tracx.courseduduc.CourseduducApp
import events.tracx.courseduduc.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The race-finished dialog, in the program as started (nothing in the code opens it: it is opened by its id). */
@RunWith(RobolectricTestRunner::class)
class RaceFinishDialogTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun theDialogShowsTheProfilesParticipantsFinishAndCloses() {
        PreferenceHolder.eventId = 101
        // The device's profile is linked to Anna (1001), who finished the Marathon 42K in 3:31:35.
        val profiles = ((ScreenRun.application as CourseduducApp).generatedComponent() as AppComponent).profileRepository.get() as ProfileRepository
        // runBlocking makes the refresh and the link finish before launch.
        runBlocking {
            profiles.refreshProfile()
            profiles.updateEventSettings(mapOf("participant_id" to 1001))
        }
        val main = run.launch()

        main.navController.navigate(R.id.race_finish)
        run.settle()
        // The dialog is a dialog destination of the nav host, so it sits among the host's child
        // fragments.
        val dialog = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RaceFinishDialogFragment>().single()
        val view = dialog.requireView()
        assertEquals(
            listOf("Anna de Vries", "3:31:35"),
            listOf(R.id.participant_name, R.id.finish_time).map { view.findViewById<TextView>(it).text.toString() }
        )

        view.findViewById<TextView>(R.id.close_button).performClick()
        run.settle()
        // The test checks only that the destination is no longer the dialog, not which screen
        // comes next.
        assertTrue(main.navController.currentDestination?.id != R.id.race_finish)
    }
}
