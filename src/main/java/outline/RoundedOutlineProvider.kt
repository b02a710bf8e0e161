package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** An outline with the lower corners of [view] rounded by [radiusDp] times 16 dp. */
class RoundedOutlineProvider(view: View, radiusDp: Int) : ViewOutlineProvider() {
    private val radius = 16 * radiusDp * view.resources.displayMetrics.density

    override fun getOutline(view: View, outline: Outline) {
        // Drawn taller by the radius, so only the lower corners show rounded.
        outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
    }
}
