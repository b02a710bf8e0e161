/*
 * Builds a FragmentFollowingBinding from an inflated view by looking up eight child views in a
 * fixed order with ViewFinder.findChildView and casting each to its expected type. The lookups are
 * nested, so each one runs only after the one before it has succeeded. missingId always holds the
 * id currently being sought. If every view is found, they are all passed to the binding
 * constructor; otherwise the first missing id is reported in a NullPointerException.
 */
package following

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.EmptyStateBinding
import bindings.FragmentFollowingBinding
import com.google.android.material.appbar.AppBarLayout
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import views.ViewFinder

object FollowingBindFunction : (View) -> FragmentFollowingBinding {

    /**
     * Returns only when all eight lookups succeed, and every failure drops to the throw at the
     * end. A wrongly typed view fails the `as` cast with a ClassCastException, not the
     * NullPointerException.
     */
    override fun invoke(view: View): FragmentFollowingBinding {
        // id of the view currently looked up, reported when it is missing
        var missingId = R.id.addButton
        // missingId is updated before each lookup, so if this lookup returns null, missingId still
        // names the view that could not be found.
        val addButton = ViewFinder.findChildView(R.id.addButton, view) as EventActionButton?
        if (addButton != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewFinder.findChildView(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.close
                val close = ViewFinder.findChildView(R.id.close, view) as EventActionButton?
                if (close != null) {
                    missingId = R.id.emptyStateView
                    val emptyStateView = ViewFinder.findChildView(R.id.emptyStateView, view) as View?
                    if (emptyStateView != null) {
                        // The empty-state view gets its own nested binding here, before the later
                        // lookups. A failure after this point discards that binding.
                        val emptyStateBinding = EmptyStateBinding.bind(emptyStateView)
                        missingId = R.id.recycler
                        val recycler = ViewFinder.findChildView(R.id.recycler, view) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.scanQrActionButton
                            val scanQrActionButton =
                                ViewFinder.findChildView(R.id.scanQrActionButton, view) as EventActionButton?
                            if (scanQrActionButton != null) {
                                missingId = R.id.scrollContainer
                                val scrollContainer =
                                    ViewFinder.findChildView(R.id.scrollContainer, view) as FrameLayout?
                                if (scrollContainer != null) {
                                    missingId = R.id.swipeRefresh
                                    val swipeRefresh =
                                        ViewFinder.findChildView(R.id.swipeRefresh, view) as EventSwipeRefreshLayout?
                                    if (swipeRefresh != null) {
                                        // The root is cast to CoordinatorLayout without a check,
                                        // so a root of another type throws ClassCastException even
                                        // when every child view is present.
                                        return FragmentFollowingBinding(
                                            view as CoordinatorLayout,
                                            addButton,
                                            appBarLayout,
                                            close,
                                            emptyStateBinding,
                                            recycler,
                                            scanQrActionButton,
                                            scrollContainer,
                                            swipeRefresh
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved only on failure. For example, a missing recycler produces
        // the message with R.id.recycler's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
