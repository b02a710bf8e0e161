/*
 * Supplies the two pages of the share result pager and creates a new fragment for each position
 * that ViewPager2 asks for.
 */
package shareresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

/** The share result's pages: the event card, then the selfie with the map. */
class ShareResultPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count is fixed at two.
     */
    override fun getItemCount() = 2

    /**
     * The position equal to the event fragment's DEFAULT_INDEX gets the event card; any other
     * position gets the selfie page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == ScreenSlideShareResultEventFragment.DEFAULT_INDEX) ScreenSlideShareResultEventFragment() else ScreenSlideShareResultSelfieFragment()
}
