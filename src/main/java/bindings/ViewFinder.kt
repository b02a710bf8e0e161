package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view holders' lookup of a required child view (id first), as ViewBindings does it. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
