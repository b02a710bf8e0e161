package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Lets the previous and next pages show [peekDp] dp at either side of the current one. */
class PreviousNextPagePageTransformer(private val peekDp: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -2 * peekDp * page.resources.displayMetrics.density * position
    }
}
