package nu.veldezo.event_core.feature.plus.compare

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import app.preferences.PreferenceHolder
import com.google.android.material.slider.Slider
import events.tracx.courseduduc.R
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/**
 * The raceReplay graph's compare (its start) and full-screen replay: nothing in the code opens
 * them, so the graph is opened by its id, on the stand-in's race 201 and Anna (1001).
 */
@RunWith(RobolectricTestRunner::class)
class RaceReplayGraphTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** The tracking tab stores the event's races, Anna's detail sheet stores her (as the screens before do). */
    private fun openRaceReplayGraph(start: Int): MainActivity {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.tracking
        run.settle(1500)
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1001L))
        run.settle(1500)
        (main.navController.graph.findNode(R.id.raceReplay) as NavGraph).setStartDestination(start)
        main.navController.navigate(R.id.raceReplay, bundleOf("participantId" to 1001L, "raceId" to 201L))
        run.settle(2000)
        return main
    }

    private inline fun <reified T : Fragment> MainActivity.screen(): T =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun compareShowsTheParticipantAndTheRaceFromTheStandInBelowTheSystemBars() {
        val screen = openRaceReplayGraph(R.id.compareFragment).screen<CompareFragment>()
        val viewModel = ViewModelProvider(screen)[CompareViewModel::class.java]
        viewModel.raceState.observeForever {}
        run.settle(500)

        assertEquals(1001L, (viewModel.participantState.value as Participant).id)
        assertEquals(201L, (viewModel.raceState.value as Race).id)

        // Case 12 of FragmentInsetsListener: the toolbar keeps clear of the system bars.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 63, 7, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(screen.binding.root, bars)
        val margins = screen.binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(5, 63, 7, 0), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }

    @Test
    fun theFullScreenReplayPlaysChangesSpeedAndChartLevelsAndShowsTheLeadersDistance() {
        val main = openRaceReplayGraph(R.id.raceReplayFullScreenFragment)
        val view = main.screen<RaceReplayFullScreenFragment>().requireView()
        val viewModel = ViewModelProvider(main.navController.getBackStackEntry(R.id.raceReplay))[RaceReplayViewModel::class.java]
        viewModel.zoomLevel.observeForever {}
        viewModel.chartLevel.observeForever {}
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        fun click(id: Int) = view.findViewById<View>(id).performClick()

        // The marathon is 42.195 km; half way through, Anna leads the compared participants by her own distance.
        assertEquals("42.195", text(R.id.track_length_text))
        viewModel.seekTo(Duration.ofSeconds(6_355))
        run.settle(500)
        assertEquals(42.195f * 6_350 / 12_695, text(R.id.leader_distance_text).toFloat(), 0.001f)
        assertEquals(6_355f, view.findViewById<Slider>(R.id.slider).value)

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
