/*
 * Builds a FragmentSearchParticipantsBinding from an inflated root by finding seven child views by
 * resource ID and casting each one to its type. A missing view throws a NullPointerException
 * carrying the ID's resource name, so a layout without, for example, the search bar fails as soon
 * as it is bound. Like the find-participants binder, the object is a (View) -> binding function
 * that can serve as a binding factory.
 */
package app.participants.listeners

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.FragmentSearchParticipantsBinding
import bindings.ViewLookup
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object SearchParticipantsBinder : (View) -> FragmentSearchParticipantsBinding {
    override fun invoke(root: View): FragmentSearchParticipantsBinding {
        // If a view found under the ID has a different type, the nullable cast throws
        // ClassCastException rather than this NullPointerException.
        val arrow = ViewLookup.findChildViewById(R.id.arrow, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.arrow)}")
        val back =
            ViewLookup.findChildViewById(R.id.back, root) as EventActionButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val recycler = ViewLookup.findChildViewById(R.id.recycler, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recycler)}")
        val scrollToTopButton = ViewLookup.findChildViewById(R.id.scrollToTopButton, root) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scrollToTopButton)}")
        val searchBar = ViewLookup.findChildViewById(R.id.searchBar, root) as EditText? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.searchBar)}")
        val swipeRefresh =
            ViewLookup.findChildViewById(R.id.swipeRefresh, root) as EventSwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.swipeRefresh)}")
        val toolbar =
            ViewLookup.findChildViewById(R.id.toolbar, root) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        // The root is not looked up, and it must be a ConstraintLayout or this cast throws. The
        // arguments must follow the binding constructor's order.
        return FragmentSearchParticipantsBinding(
            root as ConstraintLayout,
            arrow,
            back,
            recycler,
            scrollToTopButton,
            searchBar,
            swipeRefresh,
            toolbar
        )
    }
}
