package events

import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class EventsFilterMapTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun MainActivity.texts(listId: Int): List<String> {
        val list = findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /** The list's texts once they equal [expected] (their first [count]), or after 10 s: the server answers on other threads. */
    private fun MainActivity.textsWhenSettled(listId: Int, expected: List<String>, count: Int = Int.MAX_VALUE): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (texts(listId).take(count) != expected && System.currentTimeMillis() < end) run.settle(100)
        return texts(listId).take(count)
    }

    @Test
    fun presetsSearchAndPagesFilterTheListedEventsAndARowOpensItsDetail() {
        val main = run.launch()
        // The map sits in the graph under its id: nothing in the code opens it.
        main.navController.navigate(R.id.eventsFilterMapFragment)
        run.settle(1500)

        assertEquals(listOf("All events", "Upcoming"), main.texts(R.id.preset_list))
        // The first page of all events (the stand-in's page size is 2), and the next ones as each last row shows; all
        // pages are in before the preset changes (a page still loading then would hold back the new list's next page).
        val allEvents = listOf("City Marathon", "Coastal Bike Tour", "Lake Swim", "Harbour Duathlon", "Night Run")
        assertEquals(allEvents, main.textsWhenSettled(R.id.event_list, allEvents))

        main.findViewById<RecyclerView>(R.id.preset_list).getChildAt(1).performClick()
        run.settle(1500)
        assertEquals(listOf(false, true), (0..1).map { (main.findViewById<RecyclerView>(R.id.preset_list).getChildAt(it) as CheckedTextView).isChecked })
        val upcoming = listOf("Coastal Bike Tour", "Lake Swim", "Night Run")
        assertEquals(upcoming, main.textsWhenSettled(R.id.event_list, upcoming))

        main.findViewById<EditText>(R.id.search_bar_input).setText("Night")
        run.settle(1500)
        assertEquals(listOf("Night Run"), main.texts(R.id.event_list))

        main.findViewById<RecyclerView>(R.id.event_list).getChildAt(0).performClick()
        run.settle(1000)
        assertEquals(R.id.eventDetailBottomSheetFragment, main.navController.currentDestination?.id)
        assertEquals(105L, main.navController.currentBackStackEntry?.arguments?.getLong("eventId"))
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyRowAndCollapsesTheSheet() {
        val main = run.launch()
        main.navController.navigate(R.id.eventsFilterMapFragment)
        run.settle(1500)

        main.findViewById<EditText>(R.id.search_bar_input).setText("Triathlon")
        run.settle(1500)

        assertEquals(listOf("No events found"), main.texts(R.id.event_list))
        val sheet = BottomSheetBehavior.from(main.findViewById<android.view.View>(R.id.bottom_sheet))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
    }

    @Test
    fun theEventTheMapIsOpenedForJoinsTheFirstPageWhenItIsNotOnIt() {
        val main = run.launch()
        // Night Run (105) is stored, as an event the app has shown is.
        val graph = (ScreenRun.application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent
        kotlinx.coroutines.runBlocking { graph.eventRepositoryProvider.get().fetchEvent(105) }
        // Night Run is not on the first page of all events.
        main.navController.navigate(R.id.eventsFilterMapFragment, androidx.core.os.bundleOf("eventId" to 105L))
        run.settle(1500)

        val joined = listOf("City Marathon", "Coastal Bike Tour", "Night Run")
        assertEquals(joined, main.textsWhenSettled(R.id.event_list, joined, 3))
    }
}
