/*
 * Tests FollowPinCodeViewModel on the participantRepository of a StandInGraph. Digits go in one at
 * a time through onNumberClicked, submit checks them for the participant in scannedCode, and the
 * test reads codeLiveData, error, stateLiveData and submitted back.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Looper
import app.repository.StandInGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowPinCodeViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    private fun enter(viewModel: FollowPinCodeViewModel, digits: String) = digits.forEach { viewModel.onNumberClicked(it.toString()) }

    @Test
    fun theRightPinCodeFollowsTheScannedParticipantAndAWrongOneIsRefused() {
        val viewModel = FollowPinCodeViewModel(graph.participantRepository)
        viewModel.scannedCode.value = "1001"
        val errors = mutableListOf<String?>()
        viewModel.error.observeForever { errors += it }
        // Five digits go in but only four are kept, so the last 5 is dropped and the code is 4712.
        enter(viewModel, "47125")
        assertEquals("4712", viewModel.codeLiveData.value)
        viewModel.submit()
        waitFor { errors.isNotEmpty() }
        // A refused code empties the entered digits.
        assertEquals("", viewModel.codeLiveData.value)
        enter(viewModel, "4711")
        viewModel.submit()
        waitFor { viewModel.stateLiveData.value!!.isNotBlank() }
        // stateLiveData takes the accepted code, and submitted ends false.
        assertEquals("4711", viewModel.stateLiveData.value)
        assertEquals(false, viewModel.submitted.value)
    }
}
