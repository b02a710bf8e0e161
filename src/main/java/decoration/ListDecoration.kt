/*
 * Puts a pixel gap above each row but the first, converting the dp value once at construction.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's rows [spacingDp] apart. */
class ListDecoration(spacingDp: Int, recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * 8 dp at density 2.5 gives 20 px; toInt drops any fraction.
     */
    private val spacing = (spacingDp * recyclerView.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }
}
