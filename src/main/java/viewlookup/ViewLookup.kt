package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBinding's child lookup with the id first, as the generated bindings call it. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
