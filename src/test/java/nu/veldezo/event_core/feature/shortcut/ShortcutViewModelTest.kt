/*
 * Checks that ShortcutViewModel reads the shortcut id from its SavedStateHandle, loads that
 * shortcut, and reports loading through loadState. Each view model is built from an args map, and
 * its values are observed forever so they update without a lifecycle. The last test also shows
 * that construction itself enforces the id argument.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.repository.ShortcutRepository
import app.repository.StandInGraph
import app.shortcut.ShortcutAnalytics
import nu.veldezo.event_core.data.model.Shortcut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    // As SwitchingProvider builds it (case 58), with the navigation argument "id".
    private fun viewModel(args: Map<String, Any?>) = ShortcutViewModel(
        SavedStateHandle(args),
        graph.component.shortcutRepository.get() as ShortcutRepository,
        ShortcutAnalytics(graph.component.analytics.get() as Analytics),
    )

    private fun await(until: () -> Boolean) = graph.waitFor(until)

    @Test
    fun theSheetShowsTheShortcutOfItsId() {
        val viewModel = viewModel(mapOf("id" to 802L))
        // Observing is what starts the load.
        viewModel.shortcut.observeForever { }
        await { viewModel.shortcut.value != null }
        val shown = viewModel.shortcut.value as Shortcut
        assertEquals("Parking" to "Where to park", shown.title to shown.description)
    }

    @Test
    fun anUnpublishedShortcutShowsNoneAndAnIdIsRequired() {
        // Shortcut 803 is published in 2099: the server answers 404 and nothing is stored.
        val unpublished = viewModel(mapOf("id" to 803L))
        // Every loadState value is recorded, so the end of a load can be seen as true followed by
        // false.
        val states = ArrayList<Boolean>()
        unpublished.shortcut.observeForever { }
        unpublished.loadState.observeForever { states += it }
        // The load has ended once the last two values are true and then false.
        await { states.takeLast(2) == listOf(true, false) }
        assertEquals(listOf(true, false), states.takeLast(2))
        // After a refused load, shortcut stays null.
        assertNull(unpublished.shortcut.value)
        // Construction throws IllegalArgumentException both when "id" is absent and when it is
        // null, so a view model never exists without an id.
        assertThrows(IllegalArgumentException::class.java) { viewModel(emptyMap()) }
        assertThrows(IllegalArgumentException::class.java) { viewModel(mapOf("id" to null)) }
    }
}
