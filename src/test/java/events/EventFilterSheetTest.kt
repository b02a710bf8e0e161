/*
 * Applies filters on the events filter sheet and checks which events the map's list shows
 * afterwards. Each test navigates to the filter map by its graph id and waits with listedEvents
 * until the list reaches the expected names. It then opens the sheet with openSheet, clicks
 * through it and confirms. The list is polled again afterwards, because it updates only after
 * further settling.
 */
package events

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class EventFilterSheetTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** The events map's listed events (their first [count]) once they equal [expected], or after 10 s. */
    private fun MainActivity.listedEvents(expected: List<String>, count: Int = Int.MAX_VALUE): List<String> {
        // Reads only the children already laid out, casting each to a TextView.
        fun texts() = findViewById<RecyclerView>(R.id.event_list).let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }.take(count)
        val end = System.currentTimeMillis() + 10_000
        // Settles in 100 ms steps until the names match or ten seconds of wall-clock time pass. It
        // returns the last names either way, so a failing assertEquals shows what was listed.
        while (texts() != expected && System.currentTimeMillis() < end) run.settle(100)
        return texts()
    }

    private fun MainActivity.openSheet(): View {
        navController.navigate(R.id.eventFilterBottomSheetFragment)
        run.settle(1000)
        // The sheet has just been added on top, so it is the last fragment in the nav host's child
        // manager.
        val sheet: Fragment = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        // Lays the sheet out so its rows can be found and clicked.
        return (sheet as EventFilterBottomSheetFragment).requireView().also { ScreenRun.layOut(it) }
    }

    /**
     * Depth-first search for the first TextView whose text equals [text] exactly; it returns null
     * when none matches.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun sportsAndACountryAppliedFilterTheEventsAndResetListsAllAgain() {
        val main = run.launch()
        // Neither the map nor the sheet has an opener in the first commit: both sit in the graph under their ids.
        main.navController.navigate(R.id.eventsFilterMapFragment)
        run.settle(1500)
        val all = listOf("City Marathon", "Coastal Bike Tour", "Lake Swim", "Harbour Duathlon")
        // Compares only the first four rows, so rows that load later below them do not affect the
        // check.
        assertEquals(all, main.listedEvents(all, 4))

        var sheet = main.openSheet()
        // The sport header expands the sport rows, which are laid out before they are searched.
        sheet.findViewById<View>(R.id.sportHeader).performClick()
        run.settle(300)
        ScreenRun.layOut(sheet)
        // Two sports (the rows run through CallbackDispatcher 4), then the country typed by its code.
        for (sport in listOf("Running", "Duathlon")) {
            (sheet.findText(sport)!!.parent as View).performClick()
            run.settle(300)
            ScreenRun.layOut(sheet)
        }
        sheet.findViewById<EditText>(R.id.editText).setText("NL")
        run.settle(300)
        sheet.findViewById<View>(R.id.button_confirm).performClick()
        run.settle(1000)

        assertEquals(R.id.eventsFilterMapFragment, main.navController.currentDestination?.id)
        // Harbour Duathlon is in Germany.
        val inNl = listOf("City Marathon", "Night Run")
        // The filtered list is compared whole, and Night Run appears in it although it was not
        // among the first four before.
        assertEquals(inNl, main.listedEvents(inNl))

        sheet = main.openSheet()
        sheet.findViewById<View>(R.id.reset).performClick()
        run.settle(300)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.settle(300)
        sheet.findViewById<View>(R.id.button_confirm).performClick()
        run.settle(1000)
        // After the reset is confirmed, the first four rows match the unfiltered list again.
        assertEquals(all, main.listedEvents(all, 4))
    }

    @Test
    fun finishedOnlyListsTheEventsWithAFinishedRace() {
        val main = run.launch()
        main.navController.navigate(R.id.eventsFilterMapFragment)
        run.settle(1500)

        val sheet = main.openSheet()
        (sheet.findText("Finished events only") as android.widget.CompoundButton).isChecked = true
        run.settle(300)
        sheet.findViewById<View>(R.id.button_confirm).performClick()
        run.settle(1000)

        // Only the City Marathon's races are over.
        assertEquals(listOf("City Marathon"), main.listedEvents(listOf("City Marathon")))
    }
}
