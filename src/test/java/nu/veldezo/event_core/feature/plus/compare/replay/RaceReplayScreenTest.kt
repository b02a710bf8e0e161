package nu.veldezo.event_core.feature.plus.compare.replay

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** The race replay screen in its graph (nothing in the code opens it: the graph is started at it), on the stand-in's race 201. */
@RunWith(RobolectricTestRunner::class)
class RaceReplayScreenTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun theReplayPlaysPausesPlaysAgainZoomsAndStopsAtItsEnd() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        // Anna's detail sheet stores her (as the screens before a replay do).
        main.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1001L))
        run.settle(1500)
        (main.navController.graph.findNode(R.id.raceReplay) as NavGraph).setStartDestination(R.id.raceReplayFragment)
        main.navController.navigate(R.id.raceReplay, bundleOf("participantId" to 1001L, "raceId" to 201L))
        run.settle(2000)
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<RaceReplayFragment>().single()
        val view = screen.requireView()
        val viewModel = ViewModelProvider(main.navController.getBackStackEntry(R.id.raceReplay))[RaceReplayViewModel::class.java]
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        // The legend: the participant replayed; the zoom: 64 s a tick.
        val legend = view.findViewById<RecyclerView>(R.id.rv_legend)
        assertTrue(legend.adapter!!.itemCount >= 1)
        assertEquals("64 s", text(R.id.tv_zoom_level))
        view.findViewById<View>(R.id.zoom_in).performClick()
        run.settle(300)
        assertEquals("128 s", text(R.id.tv_zoom_level))

        val playPause = view.findViewById<View>(R.id.btn_play_pause)
        playPause.performClick()
        run.settle(300)
        assertEquals(true, viewModel.playing.value)
        playPause.performClick()
        run.settle(300)
        assertEquals(false, viewModel.playing.value)
        playPause.performClick()
        run.settle(300)
        assertEquals(true, viewModel.playing.value)
        playPause.performClick()
        run.settle(300)

        // The replay runs from the race's start (09:00:00) to Anna's finish (12:31:40); a seek past the end stops there.
        viewModel.seekTo(Duration.ofHours(10))
        run.settle(300)
        assertEquals("3:31:40", text(R.id.tv_elapsed))
    }
}
