/*
 * Checks the events overview and its search under Robolectric, launched after the stored event id
 * 104 is removed from the server. rows reads the texts of the recycler_view children and
 * findViewWithText walks a view tree for an exact text. The tests open an event's timeline and
 * check its bottom tabs, open the search and pick a row, check the minimum query length and the
 * wait after typing, and page through a search with more matches than one page holds.
 */
package events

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

@RunWith(RobolectricTestRunner::class)
class SearchEventsTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** The overview, as the start opens it when the stored event is gone from the server. */
    private fun overview(): MainActivity {
        PreferenceHolder.eventId = 104
        // The removal must come before launch, since the launch reads the stored id.
        run.server.removeEvent(104)
        return run.launch()
    }

    private fun MainActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        // Each child is cast to TextView, so a row of another kind would throw ClassCastException;
        // only children laid out are read.
        return (0 until list.childCount).map { (list.getChildAt(it) as android.widget.TextView).text.toString() }
    }

    @Test
    fun anEventOfTheOverviewOpensItsTimelineWithItsTabs() {
        val main = overview()
        // indexOf gives -1 when the text is absent, so the index only serves the presence check
        // below.
        val row = ScreenRun.visibleTexts(main).indexOf("Night Run")
        assertTrue("the overview lists the stand-in's events", row >= 0)

        // The search starts at the list, so a matching text elsewhere on the screen is not the one
        // clicked.
        main.findViewById<RecyclerView>(R.id.recycler_view).findViewWithText("Night Run")!!.performClick()
        run.settle(1000)

        assertEquals(R.id.timeline, main.navController.currentDestination?.id)
        assertEquals(105L, main.navController.currentBackStackEntry?.arguments?.getLong("event_id"))
        // Night Run has live tracking and profiles, no rankings.
        val tabs = main.binding.bottomNav.menu
        // Unlike the five-tab menu checked in MainShellResourcesTest, ranking_list is missing
        // here, in line with the event's features.
        assertEquals(listOf(R.id.timeline, R.id.explore, R.id.tracking, R.id.profile), (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }

    /**
     * Depth-first: the view itself is checked before its children, in index order, and the first
     * exact match is returned; null when nothing matches.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View? {
        if (this is android.widget.TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithText(text)?.let { return it }
        return null
    }

    @Test
    fun theOverviewsSearchListsTheEventsAndOpensOne() {
        val main = overview()
        main.findViewById<android.view.View>(R.id.toolbar_search).performClick()
        run.settle(1500)

        assertEquals(R.id.searchEventsFragment, main.navController.currentDestination?.id)
        // The first page (the stand-in's page size is 2) of the search made as the screen opens.
        assertEquals(listOf("City Marathon", "Coastal Bike Tour"), main.rows())

        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 0 holds City Marathon, as the assertion above shows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.settle(1000)
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)
    }

    @Test
    fun fewerThanThreeCharactersListNoneAndThreeSearch() {
        val main = overview()
        main.findViewById<android.view.View>(R.id.toolbar_search).performClick()
        run.settle(1500)

        val field = main.findViewById<android.widget.EditText>(R.id.edt_search_input)
        field.setText("Ci")
        run.settle(1500)
        // A two-character query yields a single empty-state row, not an empty list.
        assertEquals(listOf("No events found"), main.rows())

        field.setText("City")
        // The search waits half a second after the typing.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        run.settle(1500)
        assertEquals(listOf("City Marathon"), main.rows())
    }

    @Test
    fun theSearchListsTheNextPageAtTheListsEnd() {
        // With these two added, three events match "marathon", so at two a page the results span
        // two pages.
        run.server.addEvent(106, "Spring Marathon")
        run.server.addEvent(107, "Winter Marathon")
        val main = overview()
        main.findViewById<android.view.View>(R.id.toolbar_search).performClick()
        run.settle(1500)

        main.findViewById<android.widget.EditText>(R.id.edt_search_input).setText("marathon")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        run.settle(2000)

        // Two pages of the stand-in's size 2: the second is appended once the first's end shows.
        assertEquals(listOf("City Marathon", "Spring Marathon", "Winter Marathon"), main.rows())
    }
}
