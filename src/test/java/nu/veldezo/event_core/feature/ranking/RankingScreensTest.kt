/*
 * Drives the ranking tab of MainActivity through ScreenRun, starting on event 101 with the bottom
 * navigation switched to the ranking list. Destinations owned by other areas are swapped by
 * plainScreenAt for plain Fragment or DialogFragment classes, so reaching them can be checked
 * without their own screens. A race is chosen the way the race list sheet returns one: as a
 * fragment result on the nav host's child fragment manager. retryAfter stops the server, lets a
 * load fail, then restarts the server on the same port so the URL the app already holds works
 * again. Tests assert on the current destination, its arguments and the visible texts.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class RankingScreensTest {
    /**
     * Owns the launched activity and the server, and is closed after each test.
     */
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /**
     * Null while the controller shows no destination.
     */
    private fun MainActivity.destination() = navController.currentDestination?.id

    private fun MainActivity.texts() = ScreenRun.visibleTexts(this)

    /** The City Marathon's ranking tab, as a tap on the bottom navigation opens it. */
    private fun openRankings(): MainActivity {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        // Setting selectedItemId goes through the bottom navigation's listener the way a tap does.
        main.binding.bottomNav.selectedItemId = R.id.ranking_list
        run.settle(1000)
        assertEquals(R.id.ranking_list, main.destination())
        return main
    }

    /** Hands the race back as the race list sheet does, on the screens' fragment manager. */
    private fun MainActivity.chooseRace(raceId: Long) {
        val host = supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
        // The request key and the "race_id" bundle key must match what the ranking screen listens
        // for. The result goes on the nav host's child manager because the screens are children of
        // that host.
        host.childFragmentManager.setFragmentResult("request_selected_race", bundleOf("race_id" to raceId))
        run.settle(1500)
    }

    /** A screen that no built file holds (another area's, or none) stands as a plain one, to see the navigation reach it. */
    private fun MainActivity.plainScreenAt(id: Int) {
        // Only fragment and dialog destinations are changed; any other node type, such as a nested
        // graph, is left as it is. The class name is read when the fragment is created, so this
        // must run before the navigation to that id.
        when (val node = navController.graph.findNode(id)) {
            is DialogFragmentNavigator.Destination -> node.setClassName(DialogFragment::class.java.name)
            is FragmentNavigator.Destination -> node.setClassName(Fragment::class.java.name)
        }
    }

    /**
     * Throws if the row at that position has not been bound yet, for example before the list has
     * loaded or laid out.
     */
    private fun MainActivity.row(list: Int, position: Int) =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aRacesRankingsByCategoryOpenTheirParticipant() {
        val main = openRankings()
        main.plainScreenAt(R.id.race_list)
        // The header opens the race list, which plainScreenAt has turned into a plain fragment
        // above.
        main.findViewById<View>(R.id.header).performClick()
        run.settle(500)
        assertEquals(R.id.race_list, main.destination())
        main.chooseRace(201)
        // The plain race list is popped only after the result is set, so the ranking screen
        // receives race 201 when it returns to the front.
        main.navController.popBackStack()
        run.settle(500)

        assertTrue(main.texts().toString(), "Marathon 42K overall" in main.texts())
        // The participant list stays hidden while the race's categories are shown, and appears
        // only once a category row is tapped.
        assertFalse(main.findViewById<View>(R.id.listContainer).isShown)
        main.row(R.id.categoryList, 0).performClick()
        run.settle(1500)
        assertTrue(main.texts().toString(), "Anna de Vries" in main.texts())

        main.plainScreenAt(R.id.participantDetailBottomSheetFragment)
        main.row(R.id.recyclerView, 0).performClick()
        run.settle(500)
        assertEquals(R.id.participantDetailBottomSheetFragment, main.destination())
        // The participant id must reach the detail sheet as a navigation argument.
        assertEquals(1001L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }

    @Test
    fun theHeaderOpensTheEventInfoChatAndEventList() {
        val main = openRankings()
        main.plainScreenAt(R.id.eventInfoFragment)
        // The event chat opens the channel SDK's own activity (start.DestinationTapsTest).
        for ((button, screen) in listOf(R.id.leftActionButton to R.id.eventInfoFragment)) {
            main.findViewById<View>(button).performClick()
            run.settle(300)
            assertEquals(screen, main.destination())
            main.navController.popBackStack()
            run.settle(300)
        }
        // The event list button is checked last and not popped, since nothing follows it.
        main.findViewById<View>(R.id.eventListButton).performClick()
        run.settle(1000)
        assertEquals(R.id.eventsListFragment, main.destination())
    }

    @Test
    fun theInfoSheetExplainsTheRankingsAndCloses() {
        val main = openRankings()
        main.findViewById<View>(R.id.infoButton).performClick()
        run.settle(500)
        assertEquals(R.id.rankingInfoBottomSheetFragment, main.destination())
        // Dialog destinations are added to the nav host's child fragment manager, so the sheet is
        // looked up there. single() fails on zero or more than one sheet.
        val sheet = (main.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<RankingInfoBottomSheetFragment>().single()
        val texts = collectTexts(sheet.requireView())
        assertTrue(texts.toString(), "Official: the organiser has confirmed the results." in texts)

        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        run.settle(500)
        // Closing the sheet pops it and returns to the ranking list.
        assertEquals(R.id.ranking_list, main.destination())
    }

    @Test
    fun theTabOpensOnTheDefaultRace() {
        val main = openRankings()
        run.settle(1000)
        assertTrue(main.texts().toString(), "Marathon 42K overall" in main.texts())
    }

    @Test
    fun theFilterButtonOpensTheFilter() {
        val main = openRankings()
        main.findViewById<View>(R.id.filterButton).performClick()
        run.settle(1000)
        assertEquals(R.id.rankingFilterFragment, main.destination())
    }

    /** Does [fail] with the stand-in stopped: retry shows; the stand-in started again on its port, retry loads and hides. */
    private fun MainActivity.retryAfter(fail: () -> Unit) {
        // The port is read before stopping so the restart reuses the address the app already
        // stores.
        val port = java.net.URI(run.server.apiUrl()).port
        run.server.stop()
        fail()
        val retry = findViewById<View>(R.id.retryButton)
        // The failed load must leave the retry button shown.
        assertTrue(retry.isShown)

        run.server.start(port)
        retry.performClick()
        run.settle(1500)
        assertFalse(retry.isShown)
    }

    @Test
    fun aFailedLoadShowsRetryWhichLoadsAgain() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        // Opening the tab and choosing the race both happen with the server down, so the first
        // load itself fails.
        main.retryAfter {
            main.binding.bottomNav.selectedItemId = R.id.ranking_list
            run.settle(1000)
            main.chooseRace(201)
        }
        assertTrue(main.texts().toString(), "Marathon 42K overall" in main.texts())
    }

    @Test
    fun aRankingPageThatFailsShowsRetryWhichLoadsIt() {
        val main = openRankings()
        run.settle(1000)
        // The categories were loaded before the server stops, so only the participant page load
        // fails here.
        main.retryAfter {
            main.row(R.id.categoryList, 0).performClick()
            run.settle(1500)
        }
        assertTrue(main.texts().toString(), "Anna de Vries" in main.texts())
    }

    @Test
    fun searchingARankingShowsTheMatchingParticipants() {
        val main = openRankings()
        run.settle(1000)
        main.row(R.id.categoryList, 0).performClick()
        run.settle(1000)
        main.findViewById<View>(R.id.searchButton).performClick()
        run.settle(1500)
        assertEquals(R.id.searchRankingFragment, main.destination())
        assertTrue(main.texts().toString(), "Anna de Vries" in main.texts())

        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Reads the private mListener field of SwipeRefreshLayout by reflection and calls
        // onRefresh directly, as a pull gesture would. The field name belongs to the library, so
        // this line breaks if that library renames it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Each query is checked separately. "Jansen" must hide the participant, and the lowercase
        // "vries" must still show them, so the test expects the search to ignore case.
        for ((query, shown) in listOf("Jansen" to false, "vries" to true)) {
            main.findViewById<EditText>(R.id.searchBar).setText(query)
            (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            run.settle(1000)
            assertEquals(query, shown, "Anna de Vries" in main.texts())
        }

        main.plainScreenAt(R.id.participantDetailBottomSheetFragment)
        main.row(R.id.recyclerView, 0).performClick()
        run.settle(500)
        assertEquals(R.id.participantDetailBottomSheetFragment, main.destination())
        val arguments = main.navController.currentBackStackEntry?.arguments
        // The search result row must pass both the participant id and the race id 201 to the
        // detail sheet.
        assertEquals(listOf(1001L, 201L), listOf(arguments?.getLong("participantId"), arguments?.getLong("raceId")))
    }

    /**
     * Walks the view tree depth-first and keeps the text of each visible TextView. A view that is
     * not VISIBLE is pruned together with all of its children.
     */
    private fun collectTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { collectTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
