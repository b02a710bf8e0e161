package events

import app.preferences.PreferenceHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class EventsOverviewTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun pullToRefreshShowsTheServersOverviewAgain() {
        // A stored event the server no longer has: the start shows the overview.
        PreferenceHolder.eventId = 105
        run.server.removeEvent(105)
        val main = run.launch()
        assertTrue("Harbour Duathlon" in ScreenRun.visibleTexts(main))

        run.server.removeEvent(104)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        run.settle(1500)

        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "City Marathon" in texts && "Harbour Duathlon" !in texts)
    }
}
