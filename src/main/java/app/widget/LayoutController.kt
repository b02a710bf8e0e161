package app.widget

import android.view.View
import android.view.ViewGroup

/** Keeps a view on a stored layout (its layout params): applyLayout stores one and puts it on the view. */
class LayoutController(private val view: View) {
    @JvmField
    var currentLayout: ViewGroup.LayoutParams? = view.layoutParams

    fun applyLayout(layout: ViewGroup.LayoutParams?) {
        currentLayout = layout
        if (layout != null && view.layoutParams !== layout) view.layoutParams = layout
    }
}
