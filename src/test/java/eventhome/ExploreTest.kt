package eventhome

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The explore tab of a selected event, from the program's start on the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun openExplore(): MainActivity {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.explore
        run.settle()
        return main
    }

    @Test
    fun exploreShowsTheEventsHeaderRacesShortcutsAndContacts() {
        val main = openExplore()

        assertEquals(R.id.explore, main.navController.currentDestination?.id)
        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "City Marathon" in texts && "Marathon 42K" in texts && "Half Marathon" in texts)
        // Published shortcuts only, by position.
        assertTrue(texts.toString(), texts.indexOf("Parking") in 0 until texts.indexOf("Results") && "Next edition" !in texts)
        assertTrue(texts.toString(), "City Marathon Foundation" in texts)
        // The event's notifications are unread.
        assertTrue(main.findViewById<ImageView>(R.id.toolbar_icon).isActivated)
    }
}
