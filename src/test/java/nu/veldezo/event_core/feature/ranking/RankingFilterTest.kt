/*
 * Tests the ranking filter, both opened directly and applied from the ranking tab, against a
 * changed seed. The seed is ApiStandIn's default JSON, rewritten to a temp file with one
 * participant per page, a finish added for Bram and a new finisher, Carla; the ScreenRun serves it
 * and the file is deleted after the run closes. Filter tests click rows of the filter list and
 * read the filter view model's selectedValues. The tab test checks the names the ranking shows
 * after each apply.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceHolder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun
import stubserver.ApiStandIn
import com.squareup.moshi.Moshi
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class RankingFilterTest {
    /**
     * The stand-in's seed with one participant a page and a third finisher of the marathon: by chip time
     * Anna, Bram, Carla; Anna and Carla are female.
     */
    @Suppress("UNCHECKED_CAST")
    private val seed = Files.createTempFile("seed", ".json").also { file ->
        val json = Moshi.Builder().build().adapter(Any::class.java)
        // Moshi's adapter for Any turns JSON objects into maps and arrays into lists, and the
        // casts rely on that.
        val data = json.fromJson(Files.readString(ApiStandIn.defaultSeed())) as MutableMap<String, Any?>
        // With a page size of 1 the three finishers come in three pages, so the list has to page.
        data["page_size"] = 1
        val participants = data["participants"] as MutableList<MutableMap<String, Any?>>
        val (anna, bram) = participants.take(2)
        anna["gender"] = "female"
        // Copies Anna's second passing with a new passing_time; map plus pair gives a new map, so
        // Anna's own passing stays as it was.
        fun finish(at: String) = (anna["passings"] as List<Map<String, Any?>>)[1] + ("passing_time" to at)
        (bram["passings"] as MutableList<Any?>) += finish("2020-04-12T12:40:00+02:00")
        // Carla copies all of Anna's fields, her gender too, and replaces only the id, the names
        // and the start number.
        val carla = anna + mapOf("id" to 1007, "first_name" to "Carla", "last_name" to "Smit", "start_number" to "56")
        // Carla's passings are Anna's first plus a finish at 13:00, after Bram's at 12:40.
        participants += (carla + ("passings" to (anna["passings"] as List<Any?>).take(1) + finish("2020-04-12T13:00:00+02:00"))).toMutableMap()
        Files.writeString(file, json.toJson(data))
    }
    private val run = ScreenRun(seed)

    @After
    fun tearDown() {
        run.close()
        // The seed is deleted only after the run that reads it has closed.
        Files.delete(seed)
    }

    /** The filter over the City Marathon's ranking tab, opened by its graph id for no ranking (-1, as `RankingFilterAction` carries it). */
    private fun openFilter(): Pair<MainActivity, RankingFilterFragment> {
        val main = rankingTab()
        // The id goes in as -1L, a Long.
        main.navController.navigate(R.id.rankingFilterFragment, bundleOf("id" to -1L))
        run.settle(500)
        val host = main.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
        return main to host.childFragmentManager.fragments.filterIsInstance<RankingFilterFragment>().single()
    }

    /** The City Marathon's ranking tab, as a tap on the bottom navigation opens it. */
    private fun rankingTab(): MainActivity {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.ranking_list
        run.settle(1000)
        return main
    }

    private fun RankingFilterFragment.viewModel() = ViewModelProvider(this)[RankingFilterViewModel::class.java]

    private fun RankingFilterFragment.row(position: Int): android.view.View {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling binds the row first, so the view holder lookup finds it.
        list.scrollToPosition(position)
        run.settle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theFilterSetsSportGenderFavouritesAndResetsThemThenApplyReturns() {
        val (main, filter) = openFilter()
        // Rows 0 to 3 are sport, gender, age and favourites, the indexes the code below uses.
        val texts = (0..3).flatMap { ScreenRun.visibleTexts(filter.row(it)) }
        for (title in listOf("Sport", "Gender", "Age", "Favourite participants only", "Running", "Female")) {
            assertTrue(texts.toString(), title in texts)
        }
        assertTrue(texts.toString(), "Unknown" !in texts && "Other" !in texts)

        filter.choose(0, "Cycling").performClick()
        val genders = filter.row(1).findViewById<android.widget.RadioGroup>(R.id.options)
        (genders.getChildAt(1) as RadioButton).performClick()
        filter.row(3).findViewById<SwitchMaterial>(R.id.toggle).performClick()
        run.settle(200)
        val chosen = mapOf("sport_type" to "cycling", "gender" to "female", "favourites" to true)
        // selectedValues holds only the choices made, so reset brings it back to an empty map.
        assertEquals(chosen, filter.viewModel().selectedValues.value)

        filter.requireView().findViewById<android.view.View>(R.id.resetButton).performClick()
        run.settle(200)
        assertEquals(emptyMap<String, Any>(), filter.viewModel().selectedValues.value)

        filter.requireView().findViewById<android.view.View>(R.id.applyButton).performClick()
        run.settle(300)
        assertEquals(R.id.ranking_list, main.navController.currentDestination?.id)
    }

    /** The filter of the ranking chosen on the tab, as its filter button opens it. */
    private fun MainActivity.filterButton(): RankingFilterFragment {
        // Unlike openFilter, this opens the filter of the ranking picked on the tab.
        findViewById<android.view.View>(R.id.filterButton).performClick()
        run.settle(1000)
        val host = supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<RankingFilterFragment>().single()
    }

    /**
     * single() fails unless exactly one radio button in the row shows that text.
     */
    private fun RankingFilterFragment.choose(row: Int, option: String): RadioButton =
        row(row).findViewById<android.widget.RadioGroup>(R.id.options).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.text == option }
        }

    /** The participants the ranking list shows, in its order. */
    private fun MainActivity.rankingRows() = ScreenRun.visibleTexts(findViewById<RecyclerView>(R.id.recyclerView))
        .filter { it in listOf("Anna de Vries", "Bram Jansen", "Carla Smit") }

    @Test
    fun aFilterAppliedOnTheTabFiltersTheChosenRankingPageByPageAndIsShownAgain() {
        val main = rankingTab()
        run.settle(1000)
        // The first category is the marathon with the three finishers; the long settle covers
        // paging through them.
        main.findViewById<RecyclerView>(R.id.categoryList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.settle(3000)
        val everyone = listOf("Anna de Vries", "Bram Jansen", "Carla Smit")
        assertEquals(everyone, main.rankingRows())

        // Female replaces the rows; its next page (the list's end shows) is Female's too. Reopened, the filter shows it.
        main.filterButton().apply {
            choose(1, "Female").performClick()
            requireView().findViewById<android.view.View>(R.id.applyButton).performClick()
        }
        run.settle(3000)
        assertEquals(R.id.ranking_list, main.navController.currentDestination?.id)
        // Female leaves out Bram, even on the page loaded after the first.
        assertEquals(listOf("Anna de Vries", "Carla Smit"), main.rankingRows())

        // Reset, then Apply: the whole ranking, page by page, again.
        main.filterButton().apply {
            // Reopened, the filter shows the Female choice still checked.
            assertTrue(choose(1, "Female").isChecked)
            requireView().findViewById<android.view.View>(R.id.resetButton).performClick()
            requireView().findViewById<android.view.View>(R.id.applyButton).performClick()
        }
        run.settle(3000)
        assertEquals(everyone, main.rankingRows())
    }

    @Test
    fun theAgeRangeStaysBetween7And110() {
        val (_, filter) = openFilter()
        val slider = filter.row(2).findViewById<RangeSlider>(R.id.rangeSlider)
        // The slider starts at the full range, from 7 to 110.
        assertEquals(listOf(7f, 110f), slider.values)

        // Each thumb dragged inside the track narrows the range, in whole years.
        val width = slider.width.toFloat()
        // The thumbs move to about a third and two thirds of the width, near 7 + 103/3 ≈ 41 and 7
        // + 2·103/3 ≈ 76, and the assertion below allows wide ranges around those values.
        drag(slider, 1f, width / 3)
        drag(slider, width - 1, width * 2 / 3)
        run.settle(100)
        val age = filter.viewModel().selectedValues.value?.get("age") as List<*>
        assertTrue(age.toString(), (age[0] as Int) in 8..60 && (age[1] as Int) in 61..109)
        // Dragged far past the ends of the track, the thumbs stop at the bounds.
        drag(slider, width / 3, -500f)
        drag(slider, width * 2 / 3, width + 500)
        run.settle(100)
        assertEquals(listOf(7, 110), filter.viewModel().selectedValues.value?.get("age"))
    }

    private fun drag(view: android.view.View, fromX: Float, toX: Float) {
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sends down, a move to the midpoint, a move to the target, then up; every event shares
        // the same down time.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
