package nu.veldezo.event_core.feature.events_filter_map

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Keeps the space [spacing] (a dimension resource) before each item but the first. */
class SpacingItemDecoration(@DimenRes private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = view.resources.getDimensionPixelSize(spacing)
    }
}
