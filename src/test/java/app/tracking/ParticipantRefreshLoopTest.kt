package app.tracking

import androidx.compose.runtime.mutableStateOf
import app.dispatch2.ParticipantStats
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParticipantRefreshLoopTest {
    @Test
    fun theRunningParticipantsCardGetsFreshStatsAndNameEachSecond() = runTest {
        val participant = Participant(7, "Ann", "Lee", state = ParticipantState.DURING, start = ZonedDateTime.now().minusMinutes(10))
        val stats = Ref.ObjectRef<ParticipantStats>()
        val name = mutableStateOf("")
        val loop = launch { ParticipantRefreshLoop(stats, participant, name).invoke(this) }

        advanceTimeBy(999)
        runCurrent()
        assertNull(stats.element)
        assertEquals("", name.value)

        advanceTimeBy(2)
        runCurrent()
        val first = stats.element
        assertSame(participant, first.participant)
        assertTrue(first.duration in 600L..660L)
        assertEquals("Ann Lee", name.value)

        advanceTimeBy(1000)
        runCurrent()
        assertNotSame(first, stats.element)
        loop.cancel()

        // A finished participant's time stops at the finish.
        val start = ZonedDateTime.now().minusHours(2)
        assertEquals(3_725L, participant.copy(start = start, finishTime = start.plusSeconds(3_725)).stats().duration)
    }
}
