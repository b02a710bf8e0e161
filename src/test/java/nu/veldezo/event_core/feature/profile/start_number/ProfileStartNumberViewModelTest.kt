/*
 * Tests ProfileStartNumberViewModel on its own, with the profile repository and analytics from a
 * StandInGraph closed after the test. The test feeds text through onStartNumberChanged, calls
 * save() and watches closeEvent together with the validation and loading LiveData. Blank text must
 * be refused with no close, while padded digits must be stored trimmed and close the sheet exactly
 * once.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.os.Looper
import app.analytics.Analytics
import app.repository.StandInGraph
import app.startnumber.ProfileStartNumberAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileStartNumberViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun anEmptyNumberIsRefusedAndATypedOneStoredOnTheProfile() {
        // The profile is loaded into the repository before the view model is built.
        runBlocking { graph.profileRepository.refreshProfile() }
        val viewModel = ProfileStartNumberViewModel(
            graph.profileRepository,
            ProfileStartNumberAnalytics(graph.component.analytics.get() as Analytics),
        )
        val closed = mutableListOf<Unit>()
        // observeForever needs no lifecycle owner, and every close event is added to the list.
        viewModel.closeEvent.observeForever { closed += it }

        // Text of only spaces counts as empty, so save() sets the error and never closes.
        viewModel.onStartNumberChanged("   ")
        viewModel.save()
        assertNotNull(viewModel.validationError.value)
        assertTrue(closed.isEmpty())

        // The padding is dropped, so " 12 " is stored as "12", and typing clears the earlier
        // error.
        viewModel.onStartNumberChanged(" 12 ")
        assertNull(viewModel.validationError.value)
        viewModel.save()
        // save() finishes asynchronously, so the main looper is idled every 10 ms until a close
        // arrives or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (closed.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, closed.size)
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("12", runBlocking { graph.profileRepository.loadProfileOnce() }!!.startNumber)
    }
}
