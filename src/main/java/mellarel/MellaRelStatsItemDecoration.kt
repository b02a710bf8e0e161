package mellarel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The space below each row of the split stats. */
class MellaRelStatsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (4 * view.resources.displayMetrics.density).toInt()
    }
}
