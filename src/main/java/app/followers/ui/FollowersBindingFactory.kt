/*
 * Builds a FragmentFollowersBinding from a root view by looking up its required children one at a
 * time in a fixed order. Before each lookup, missingId is set to the id being checked, so the
 * thrown exception names the first child that is absent. The empty state view and scroll container
 * only have to be present, while close, recycler and swipeRefresh go into the binding. A single
 * shared instance is available as BINDING_FACTORY.
 */
package app.followers.ui

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.EmptyStateBinding
import app.ui.layout.FragmentFollowersBinding
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * Implements the function type (View) -> FragmentFollowersBinding, so it can be passed wherever a
 * binding lambda is expected.
 */
class FollowersBindingFactory : (View) -> FragmentFollowersBinding {
    override fun invoke(view: View): FragmentFollowersBinding {
        // Id of the view that is checked; reported when it is missing
        var missingId = R.id.close
        val close = view.findViewById<EventActionButton>(R.id.close)
        if (close != null) {
            missingId = R.id.emptyStateView
            val emptyStateView = view.findViewById<View>(R.id.emptyStateView)
            if (emptyStateView != null) {
                EmptyStateBinding.bind(emptyStateView)
                missingId = R.id.recycler
                val recycler = view.findViewById<RecyclerView>(R.id.recycler)
                if (recycler != null) {
                    missingId = R.id.scrollContainer
                    // Only the presence of the scroll container is checked, and the container is
                    // not kept.
                    if (view.findViewById<FrameLayout>(R.id.scrollContainer) != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = view.findViewById<EventSwipeRefreshLayout>(R.id.swipeRefresh)
                        if (swipeRefresh != null) {
                            // The root view must be a CoordinatorLayout, otherwise this cast
                            // throws.
                            return FragmentFollowersBinding(
                                view as CoordinatorLayout,
                                close,
                                recycler,
                                swipeRefresh,
                            )
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, and it reports the id stored just before
        // that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        val BINDING_FACTORY: FollowersBindingFactory = FollowersBindingFactory()
    }
}
