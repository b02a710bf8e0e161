/*
 * Checks that ShortcutListViewModel loads the published shortcuts of the selected event from the
 * graph's shortcut repository. The event id is set in PreferenceHolder before construction. The
 * test then drives the main looper until a list exists and loading has ended.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Looper
import app.analytics.Analytics
import app.preferences.PreferenceHolder
import app.repository.ShortcutRepository
import app.repository.StandInGraph
import app.shortcut.ShortcutListAnalytics
import nu.veldezo.event_core.data.model.Shortcut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutListViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theListLoadsTheEventsPublishedShortcuts() {
        // Set before the view model exists, so its load targets event 101.
        PreferenceHolder.eventId = 101
        val viewModel = ShortcutListViewModel(
            graph.component.shortcutRepository.get() as ShortcutRepository,
            ShortcutListAnalytics(graph.component.analytics.get() as Analytics),
        )
        // Without an observer the list would not be loaded into shortcuts.
        viewModel.shortcuts.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for up to 10 s until the list is non-empty and loadState is no longer true. If the
        // deadline passes first, the assertion below fails or the double-bang throws.
        while ((viewModel.shortcuts.value.isNullOrEmpty() || viewModel.loadState.value == true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Ids must come in this order: 802 before 801.
        assertEquals(listOf(802L, 801L), viewModel.shortcuts.value!!.map { (it as Shortcut).id })
    }
}
