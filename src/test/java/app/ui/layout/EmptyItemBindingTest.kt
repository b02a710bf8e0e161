/*
 * Checks EmptyItemBinding against the app's themed context. Inflating into a RecyclerView must
 * give variant 1 with its views found, and bind on a bare RelativeLayout must fail by naming the
 * first missing view id.
 */
package app.ui.layout

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyItemBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Courseduduc)

    /**
     * A RecyclerView with a layout manager serves as the parent, so the row is inflated with list
     * layout params.
     */
    private fun list() = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    @Test
    fun inflateFindsTheEmptyStateViews() {
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(context), list())

        assertEquals(1, binding.variant)
        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.button is EventButton)
        // variant 1 keeps the message in the title slot and the title in the divider slot
        assertSame(binding.root.findViewById(R.id.message), binding.title)
        assertSame(binding.root.findViewById(R.id.title), binding.divider)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val row = RelativeLayout(context)

        val error = assertThrows(NullPointerException::class.java) { EmptyItemBinding.bind(row) }

        // The message carries the full resource name, showing that divider is the first required
        // view bind looks for.
        assertEquals("Missing required view with ID: events.tracx.courseduduc:id/divider", error.message)
    }
}
