/*
 * Runs under Robolectric against a real FragmentActivity to check two d_2 helpers. The first is a
 * binding delegate that is expected to follow the fragment's view lifecycle. The second is a
 * one-off event that is expected to reach only the observers present when it fires.
 */
package androidx.camera.extensions.internal.sessionprocessor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import events.tracx.courseduduc.R
import liveevent.MutableLiveEvent
import nu.veldezo.event_core.databinding.FragmentMireRiaBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The d_2 helpers every screen builds on: the view-binding delegate and the one-off events. */
@RunWith(RobolectricTestRunner::class)
class D2ScreenHelpersTest {

    class OverviewLikeFragment : Fragment(R.layout.fragment_events_overview) {
        var released: FragmentMireRiaBinding? = null
        /**
         * The delegate is given the fragment, the bind function and a callback, which the test
         * uses to record the binding handed back when the view is destroyed.
         */
        val binding by d_2.f0(this, FragmentMireRiaBinding::bind) { released = it }
    }

    @Test
    fun bindingFollowsTheFragmentsView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OverviewLikeFragment()
        // commitNow runs the transaction at once, so the view exists before the first read of
        // binding.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val first = fragment.binding
        // The root must be the fragment's own view, and a second read must return the same
        // instance while that view lives.
        assertSame(fragment.requireView(), first.root)
        assertSame(first, fragment.binding)
        assertNull(fragment.released)

        // Destroying the view hands the binding to the callback; the next view gets a new binding.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertSame(first, fragment.released)
        // Detach keeps the fragment but drops its view, and attaching again builds a new view. The
        // delegate must bind that new view rather than return the cached binding.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertNotSame(first, fragment.binding)
        assertSame(fragment.requireView(), fragment.binding.root)
    }

    @Test
    fun eventReachesTheObserversOfItsTimeOnce() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val refresh = MutableLiveEvent<Boolean>()
        val seen = mutableListOf<Any?>()
        // The cast widens the event's type to the parameter W takes. The observer only appends
        // what it receives.
        d_2.W(refresh as liveevent.LiveEvent<Any?>, owner) { seen += it }

        d_2.c0(refresh)
        assertEquals(listOf<Any?>(true), seen)

        // A screen that starts observing later does not get the old event again.
        val late = mutableListOf<Any?>()
        d_2.W(refresh as liveevent.LiveEvent<Any?>, owner) { late += it }
        assertEquals(emptyList<Any?>(), late)
        // The second emission reaches both observers, so seen ends with two values and late with
        // one.
        d_2.c0(refresh)
        assertEquals(listOf<Any?>(true, true), seen)
        assertEquals(listOf<Any?>(true), late)
    }
}
