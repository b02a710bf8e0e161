/*
 * Opens the event detail sheet for event 102 by its graph id and checks its description, its race
 * and what its share button sends. The sheet is a dialog, so its views are found through the
 * window of Robolectric's latest dialog rather than the activity. sheetTexts walks that window's
 * visible views.
 */
package events

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class EventDetailTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun theSheetShowsTheEventsDescriptionRacesAndSharesItsTitle() {
        val main = run.launch()
        // The sheet sits in the graph under its id (the map that opens it has no caller).
        main.navController.navigate(R.id.eventDetailBottomSheetFragment, bundleOf("eventId" to 102L))
        run.settle(1500)

        // Joins the activity's texts with the dialog's, since the sheet's texts live in the
        // dialog's own window.
        val texts = ScreenRun.visibleTexts(main) + sheetTexts()
        assertTrue(texts.toString(), "A flat ride along the coast from Ostend." in texts)
        assertTrue(texts.toString(), "Tour 120K" in texts)

        sheetView(R.id.share_button).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // The chooser wraps the share intent, and the shared text is the event's title alone.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Coastal Bike Tour", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun sheetRoot() = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

    private fun sheetView(id: Int) = sheetRoot().findViewById<android.view.View>(id)

    private fun sheetTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: android.view.View) {
            // An invisible or gone view ends the walk there, which hides its whole subtree.
            if (view.visibility != android.view.View.VISIBLE) return
            // Skips blank texts and collects the others in depth-first order.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(sheetRoot())
        return texts
    }
}
