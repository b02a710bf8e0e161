/*
 * Inflates ActivityMainBinding into a plain AppCompatActivity, without MainActivity's own startup,
 * and inflates main_nav_graph through the NavHostFragment found in that layout. It checks that
 * three start destinations exist, the timeline's event_id default and its action to the events
 * list, and that three destinations are nested graphs. It then inflates the bottom menu and checks
 * its five tabs in order, each of which must be a node of the graph.
 */
package nu.veldezo.event_core.feature.main

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityMainBinding
import events.tracx.courseduduc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shell MainActivity builds on: its layout, the nav host in it, the graph and the bottom menu. */
@RunWith(RobolectricTestRunner::class)
class MainShellResourcesTest {

    @Test
    fun graphInflatesInTheNavHostWithStartDestinationsAndNestedGraphs() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is set before the binding inflates, since the layout is inflated with this
        // activity's layoutInflater.
        activity.setTheme(R.style.Theme_Courseduduc)
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
        // The inflated graph is only returned, not set on the controller, so nothing navigates
        // during the checks.
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)

        for (start in listOf(R.id.timeline, R.id.eventsListFragment, R.id.events_overview)) {
            assertNotNull(graph.findNode(start))
        }
        // -1 is event_id's default when timeline is opened without an argument.
        assertEquals(-1L, graph.findNode(R.id.timeline)!!.arguments["event_id"]!!.defaultValue)
        assertEquals(R.id.eventsListFragment, graph.findNode(R.id.timeline)!!.getAction(R.id.action_timeline_to_eventsListFragment)!!.destinationId)
        for (nested in listOf(R.id.profileSetup, R.id.editProfile, R.id.raceReplay)) {
            assertTrue(graph.findNode(nested) is NavGraph)
        }

        // The menu is inflated by hand because no MainActivity code runs here to do it.
        binding.bottomNav.inflateMenu(R.menu.bottom_nav_event_main)
        assertEquals(
            listOf(R.id.timeline, R.id.explore, R.id.tracking, R.id.ranking_list, R.id.profile),
            (0 until binding.bottomNav.menu.size()).map { binding.bottomNav.menu.getItem(it).itemId },
        )
        // Every tab of the menu is a destination of the graph.
        for (i in 0 until binding.bottomNav.menu.size()) {
            assertNotNull(graph.findNode(binding.bottomNav.menu.getItem(i).itemId))
        }
    }
}
