package paging

import android.view.View
import android.widget.LinearLayout
import events.tracx.courseduduc.R

/** A pager's page indicator: one dot per page in [indicator], the selected page's dot marked. */
class PagingSelector(private val indicator: LinearLayout, pages: Int) {
    init {
        indicator.removeAllViews()
        val size = indicator.resources.getDimensionPixelSize(R.dimen.close_page_dot_size)
        repeat(pages) {
            indicator.addView(View(indicator.context).apply { setBackgroundResource(R.drawable.close_page_dot) },
                LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) })
        }
    }

    fun select(page: Int) {
        for (i in 0 until indicator.childCount) indicator.getChildAt(i).isSelected = i == page
    }
}
