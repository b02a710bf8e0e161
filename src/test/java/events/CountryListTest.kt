/*
 * Launches the program, navigates to the country list by its graph id, and checks which continents
 * it lists and that a tap expands one. The expanded flags are read from the list fragment's own
 * view model, which is found as the nav host's primary navigation fragment.
 */
package events

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class CountryListTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun theContinentsAreListedAndATapExpandsOne() {
        val main = run.launch()
        // The list sits in the graph under its id: nothing in the code opens it.
        main.navController.navigate(R.id.countryListFragment)
        run.settle(1000)

        val list = main.findViewById<RecyclerView>(R.id.recycler_list)
        fun continent(position: Int) =
            (list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals(listOf("africa", "asia", "europe", "north_america", "oceania", "south_america"),
            (0 until list.adapter!!.itemCount).map { continent(it).text.toString() })

        // Position 2 is europe, so only the third flag must turn true.
        continent(2).performClick()
        run.settle(300)
        val fragment = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            as nu.veldezo.event_core.feature.country_list.CountryListFragment
        // ViewModelProvider on the fragment returns the instance already kept in the fragment's
        // ViewModelStore, so it reflects the tap.
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[nu.veldezo.event_core.feature.country_list.CountryListViewModel::class.java]
        assertEquals(listOf(false, false, true, false, false, false), viewModel.countries.value!!.map { it.expanded })
    }
}
