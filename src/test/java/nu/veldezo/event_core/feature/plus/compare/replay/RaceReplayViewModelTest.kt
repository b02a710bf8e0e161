/*
 * Tests RaceReplayViewModel built straight from a SavedStateHandle of navigation arguments and
 * StandInGraph's repositories. The first test fills the race and participant repositories before
 * building the view model. It observes the LiveData outputs, waits for duration and race, and then
 * checks computeDistance and play, seek and pause. The second test checks the zoom bounds and that
 * construction fails without both arguments.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.TimingLoopType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import race.replay.RaceReplayHelper

@RunWith(RobolectricTestRunner::class)
class RaceReplayViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    /** Built as SwitchingProvider's case 40 builds it, with the navigation arguments in its handle. */
    private fun viewModel(arguments: Map<String, Any?>) = RaceReplayViewModel(
        SavedStateHandle(arguments), graph.participantRepository, graph.passingRepository,
        graph.component.raceRepositoryProvider.get(), RaceReplayHelper(),
    )

    @Test
    fun theComparedParticipantsPassingsAreReplayedAlongTheRace() {
        // Alex (1001) ran the marathon (race 201, start 09:00) from 09:00:05 to its finish at 12:31:40.
        PreferenceHolder.eventId = 101
        // Race 201 and participant 1001 are loaded first, so the view model finds them when it is
        // built.
        runBlocking {
            graph.component.raceRepositoryProvider.get().refreshRace(201)
            graph.participantRepository.refreshParticipant(1001)
        }
        val replay = viewModel(mapOf("participantId" to 1001L, "raceId" to 201L))
        replay.participants.observeForever {}
        replay.duration.observeForever {}
        replay.seconds.observeForever {}
        // Every emitted frame is kept; the last one's single participant gives the start and
        // finish passings through cyrato.
        val frames = mutableListOf<Triple<*, replaydata.ReplayData, Duration>>()
        replay.frame.observeForever { frames += it }
        // 12,700 s is 3:31:40, the race's 09:00:00 start to the 12:31:40 finish.
        waitFor { replay.duration.value == Duration.ofSeconds(12_700) && replay.race.value != null }
        assertEquals(listOf(1001L), replay.participants.value!!.map { it.id })
        assertEquals(Duration.ofSeconds(12_700), replay.duration.value)
        val (start, finish) = frames.last().second.participants.single().cyrato

        // Half way through, Alex is as far as its pace from the start to the finish takes it.
        replay.seekTo(Duration.ofSeconds(6_355))
        // The seek is 6,355 s after the gun, which is 6,350 s after the 09:00:05 start of 12,695 s
        // running. That gives 42,195 × 6,350 / 12,695 ≈ 21,105.8 m.
        val (distance, _) = runBlocking { replay.computeDistance(start) }
        assertEquals(42_195.0 * 6_350 / 12_695, distance, 0.01)
        assertEquals(TimingLoopType.FINISH, finish.type)
        // At the finish passing, the full 42,195 m is reached with the whole 12,700 s duration.
        assertEquals(42_195.0 to Duration.ofSeconds(12_700), runBlocking { replay.computeDistance(finish) })

        // Playing from the end starts over and moves on 64 s a second.
        replay.seekTo(Duration.ofSeconds(12_700))
        replay.play()
        // The poll waits for the first tick, which lands at 64 s from 0 after the restart; pause
        // then holds seconds there.
        waitFor { replay.seconds.value == 64 }
        replay.pause()
        assertEquals(64, replay.seconds.value)
        assertFalse(replay.playing.value!!)
    }

    @Test
    fun zoomStaysBetweenOneAnd256SecondsATickAndBothArgumentsAreNeeded() {
        val replay = viewModel(mapOf("participantId" to 1001L, "raceId" to 201L))
        // Zoom starts at 64 and doubles to 128 and then 256, where further increases stay.
        assertEquals(listOf(128, 256, 256), List(3) { replay.increaseZoom() })
        // Halving from 256 goes down to 1, and a further decrease stays at 1.
        assertEquals(listOf(128, 64, 32, 16, 8, 4, 2, 1, 1), List(9) { replay.decreaseZoom() })
        // A missing raceId, or a null participantId, makes the constructor throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { viewModel(mapOf("participantId" to 1001L)) }
        assertThrows(IllegalArgumentException::class.java) { viewModel(mapOf("participantId" to null, "raceId" to 201L)) }
    }
}
