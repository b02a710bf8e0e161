package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The full-screen replay (job 86) in the raceReplay graph (nothing in the code opens it: the graph is started at it), on race 201. */
@RunWith(RobolectricTestRunner::class)
class RaceReplayFullScreenTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun theFullScreenReplayPlaysChangesSpeedAndChartLevelsAndShowsTheLeadersDistance() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        // The tracking tab stores the event's races, Anna's detail sheet stores her.
        main.binding.bottomNav.selectedItemId = R.id.tracking
        run.settle(1500)
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1001L))
        run.settle(1500)
        (main.navController.graph.findNode(R.id.raceReplay) as NavGraph).setStartDestination(R.id.raceReplayFullScreenFragment)
        main.navController.navigate(R.id.raceReplay, bundleOf("participantId" to 1001L, "raceId" to 201L))
        run.settle(2000)
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<RaceReplayFullScreenFragment>().single()
        val viewModel = ViewModelProvider(main.navController.getBackStackEntry(R.id.raceReplay))[RaceReplayViewModel::class.java]
        viewModel.zoomLevel.observeForever {}
        viewModel.chartLevel.observeForever {}
        val view = screen.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        fun click(id: Int) = view.findViewById<android.view.View>(id).performClick()

        // The marathon is 42.195 km; half way through, Anna leads the compared participants by her own distance.
        assertEquals("42.195", text(R.id.track_length_text))
        viewModel.seekTo(java.time.Duration.ofSeconds(6_355))
        run.settle(500)
        assertEquals(42.195f * 6_350 / 12_695, text(R.id.leader_distance_text).toFloat(), 0.001f)
        assertEquals(6_355f, view.findViewById<com.google.android.material.slider.Slider>(R.id.slider).value)

        // Speed: 64 s a tick doubled, 256 goes back to 1; the chart levels shift, never below 0.
        click(R.id.speed_button)
        run.settle(100)
        assertEquals(128, viewModel.zoomLevel.value)
        repeat(2) { click(R.id.speed_button) }
        run.settle(100)
        assertEquals(1, viewModel.zoomLevel.value)
        click(R.id.increase_button)
        click(R.id.decrease_button)
        click(R.id.decrease_button)
        run.settle(300)
        assertEquals(0, viewModel.chartLevel.value)

        // Play and pause; closing keeps the slider's place for the screen below.
        click(R.id.play_button)
        run.settle(300)
        assertTrue(viewModel.playing.value!!)
        click(R.id.play_button)
        run.settle(300)
        assertEquals(false, viewModel.playing.value)
        click(R.id.close_button)
        run.settle(500)
        assertEquals(6_355, viewModel.seconds.value)
    }
}
