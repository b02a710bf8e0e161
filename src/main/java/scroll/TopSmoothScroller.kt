package scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** A smooth scroll that ends with its target row at the top of the list. */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
