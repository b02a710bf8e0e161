package pager

import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel

/**
 * The page callbacks of a pager, by [kind]; 7, the share result: the event overlay is shown while
 * its page is, and the next button hides on the last page.
 */
class ShareResultPageCallback(private val kind: Int, private val fragment: ShareResultFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind != 7) return
        val viewModel = ViewModelProvider(fragment.requireActivity())[ShareResultViewModel::class.java]
        viewModel.eventOverlay.value = position == ScreenSlideShareResultEventFragment.DEFAULT_INDEX
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        fragment.requireView().findViewById<View>(R.id.next_button).isInvisible = position == (pager.adapter?.itemCount ?: 0) - 1
    }
}
