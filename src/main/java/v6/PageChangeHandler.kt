package v6

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment

/** The page callbacks of the app's pagers, by [kind]; 4: the profile tour selects its page's dot. */
class PageChangeHandler(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 4) {
            (target as AnonymousProfileFragment).binding.pageIndicator.selection = position
        }
    }
}
