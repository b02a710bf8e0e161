/*
 * Builds a FragmentFindParticipantsBinding from an inflated root view by looking up eight child
 * views by resource ID and casting each one to its expected type. If a lookup comes back empty, it
 * throws a NullPointerException that names the ID's resource name. A layout that lacks any of
 * these views therefore fails at bind time rather than later. The object is itself a (View) ->
 * binding function, so it can be passed wherever such a binding factory is expected.
 */
package app.participants.listeners

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.FragmentFindParticipantsBinding
import bindings.ViewLookup
import com.google.android.material.appbar.AppBarLayout
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object FindParticipantsBinder : (View) -> FragmentFindParticipantsBinding {
    override fun invoke(root: View): FragmentFindParticipantsBinding {
        // If a view exists under the ID but has another type, the nullable cast throws
        // ClassCastException instead of reaching this NullPointerException.
        val appBarLayout =
            ViewLookup.findChildViewById(R.id.appBarLayout, root) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appBarLayout)}")
        val arrow = ViewLookup.findChildViewById(R.id.arrow, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.arrow)}")
        val back =
            ViewLookup.findChildViewById(R.id.back, root) as EventActionButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val raceRecycler =
            ViewLookup.findChildViewById(R.id.race_recycler, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.race_recycler)}")
        val recycler =
            ViewLookup.findChildViewById(R.id.recycler, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recycler)}")
        val scrollToTopButton =
            ViewLookup.findChildViewById(R.id.scrollToTopButton, root) as CardView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scrollToTopButton)}")
        val search =
            ViewLookup.findChildViewById(R.id.search, root) as EventActionButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.search)}")
        val swipeRefresh =
            ViewLookup.findChildViewById(R.id.swipeRefresh, root) as EventSwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.swipeRefresh)}")
        // The root is not looked up, and it must be a CoordinatorLayout or this cast throws. The
        // arguments must follow the binding constructor's order.
        return FragmentFindParticipantsBinding(
            root as CoordinatorLayout,
            appBarLayout,
            arrow,
            back,
            raceRecycler,
            recycler,
            scrollToTopButton,
            search,
            swipeRefresh
        )
    }
}
