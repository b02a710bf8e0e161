package nq

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of [spacing] pixels around each item of a list laid out in [spanCount] columns. */
class SpacingItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - spacing * (column + 1) / spanCount
        outRect.bottom = spacing
    }
}
