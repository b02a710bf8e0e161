/*
 * Checks that SponsorViewModel loads the sponsor categories of the event selected in
 * PreferenceHolder. The event id is set before construction, the list is observed forever, and the
 * main looper is idled until categories arrive or 10 s pass.
 */
package nu.veldezo.event_core.feature.sponsor

import android.os.Looper
import app.analytics.Analytics
import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import app.sponsor.SponsorAnalytics
import nu.veldezo.event_core.data.model.SponsorCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SponsorViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theSheetLoadsTheEventsSponsorCategories() {
        // Set before construction, so the load targets event 101.
        PreferenceHolder.eventId = 101
        val viewModel = SponsorViewModel(graph.sponsorRepository, SponsorAnalytics(graph.component.analytics.get() as Analytics))
        viewModel.sponsorCategories.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // The value is read as a list of unknown element type; each element is cast to
        // SponsorCategory only when the ids are checked.
        val categories = { viewModel.sponsorCategories.value as List<*>? }
        while (categories().isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Categories come in this order: 502 before 501.
        assertEquals(listOf(502L, 501L), categories()!!.map { (it as SponsorCategory).id })
    }
}
