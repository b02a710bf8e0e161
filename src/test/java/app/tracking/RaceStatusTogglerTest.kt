/*
 * Checks RaceStatusToggler on a racing participant with and without GPS, using the virtual clock
 * of runTest.
 */
package app.tracking

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The racing card's flag: kept on without GPS, flipped every five seconds with it. */
@OptIn(ExperimentalCoroutinesApi::class)
class RaceStatusTogglerTest {
    private fun racing(gps: Boolean) = Participant(id = 1, state = ParticipantState.DURING, gpsEnabled = gps)

    @Test
    fun withoutGpsTheFlagTurnsOnAtOnceWithGpsItFlipsAfterFiveSeconds() = runTest {
        val off = mutableStateOf(false)
        RaceStatusToggler(racing(gps = false), off).invoke(this)
        assertEquals(true, off.value)

        val on = mutableStateOf(true)
        // With GPS the toggler runs in its own coroutine. Virtual time is moved to just before and
        // just after 5000 ms, with runCurrent after each step so that due work runs. The flag must
        // still be set at 4999 ms and cleared at 5001 ms.
        launch { RaceStatusToggler(racing(gps = true), on).invoke(this) }
        advanceTimeBy(4_999)
        runCurrent()
        assertEquals(true, on.value)
        advanceTimeBy(2)
        runCurrent()
        assertEquals(false, on.value)
    }
}
