/*
 * Launches the main screen, digs the timeline fragment out of the primary navigation fragment's
 * children, and scrolls its list to check that the scroll-to-top button appears when scrolled far
 * down and hides again back at the top. ScreenRun owns the launched activity and is closed after
 * each test.
 */
package app.fragments

import android.view.View
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class ScrollToTopListenerTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun timelineShowsScrollToTopOnceScrolledPastItsThirdItemAndHidesItBackAtTheTop() {
        val main = run.launch()
        // single fails unless exactly one child fragment is a TimelineFragment.
        val timeline = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .single { it is TimelineFragment } as TimelineFragment
        val list = timeline.binding.recyclerView
        val button = timeline.binding.scrollToTopButton
        // A list one row high, so that a scroll moves its first visible row (the timeline has 6).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        // Without measure and layout the list has no size and scrollBy would not move it; 100 px
        // high keeps only one row in view.
        list.layout(0, 0, 1080, 100)
        assertEquals(View.GONE, button.visibility)

        // 5000 px is far more than the six rows need, so the first visible row lies past the third
        // item.
        list.scrollBy(0, 5000)
        assertEquals(View.VISIBLE, button.visibility)

        list.scrollBy(0, -5000)
        assertEquals(View.GONE, button.visibility)
    }
}
