/*
 * Turns the bottom sheet's root view into a FragmentEventFilterBottomSheetBinding by looking up
 * each required child by id in a fixed order: confirm button, loader, recycler, reset button,
 * title and toolbar. id always holds the id being looked up, so when a lookup returns null the
 * thrown NullPointerException names that resource. The root view must be a LinearLayout. A single
 * shared instance is exposed as BINDER and can be passed wherever a function from View to this
 * binding is expected.
 */
package app.eventfilter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding
import viewlookup.ViewLookup

class FilterBottomSheetBinder : (View) -> FragmentEventFilterBottomSheetBinding {
    companion object {
        val BINDER = FilterBottomSheetBinder()
    }

    override fun invoke(view: View): FragmentEventFilterBottomSheetBinding {
        var id: Int
        
        id = R.id.button_confirm
        val buttonConfirm = ViewLookup.findChildViewById(id, view) as EventButton?
        if (buttonConfirm != null) {
            id = R.id.loader
            val loader = ViewLookup.findChildViewById(id, view) as ProgressBar?
            if (loader != null) {
                id = R.id.recycler
                val recycler = ViewLookup.findChildViewById(id, view) as RecyclerView?
                if (recycler != null) {
                    id = R.id.reset
                    val reset = ViewLookup.findChildViewById(id, view) as EventActionTextButton?
                    if (reset != null) {
                        val rootView = view as LinearLayout
                        id = R.id.title
                        val title = ViewLookup.findChildViewById(id, view) as TextView?
                        if (title != null) {
                            id = R.id.toolbar
                            val toolbar = ViewLookup.findChildViewById(id, view) as LinearLayout?
                            if (toolbar != null) {
                                return FragmentEventFilterBottomSheetBinding(
                                    rootView,
                                    buttonConfirm,
                                    loader,
                                    recycler,
                                    reset,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        
        // This is reached only after a lookup returned null; getResourceName turns the stored id
        // into its resource name for the message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
