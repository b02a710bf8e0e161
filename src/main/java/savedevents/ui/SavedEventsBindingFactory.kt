/*
 * Turns an inflated saved-events root view into a SavedEventsBinding after checking that its
 * required children exist. Each lookup is nested inside the previous one's success, so the first
 * missing view in that order sets missingId, and control falls through to a single
 * NullPointerException naming that resource. The coordinator, emptyStateDescription,
 * emptyStateTitle, screenTitle and toolbarLayout are only checked for presence and are not passed
 * into the binding. Because the class implements (View) -> SavedEventsBinding, an instance can be
 * passed wherever such a function is expected.
 */
package savedevents.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.layout.SavedEventsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

class SavedEventsBindingFactory : (View) -> SavedEventsBinding {
    override fun invoke(view: View): SavedEventsBinding {
        return view.run {
            // Has no initializer: every else branch assigns it before the throw, and the one path
            // that skips assignment returns instead.
            var missingId: Int

            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(this, R.id.appBarLayout)
            if (appBarLayout != null) {
                // Checked for presence only; the coordinator is not kept in the binding.
                if (ViewBindings.findChildViewById<CoordinatorLayout>(this, R.id.coordinator) != null) {
                    val emptyState = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.emptyState)
                    if (emptyState != null) {
                        val emptyStateButton =
                            ViewBindings.findChildViewById<EventButton>(this, R.id.emptyStateButton)
                        if (emptyStateButton != null) {
                            // emptyStateDescription is also only required to exist and is not
                            // stored.
                            if (ViewBindings.findChildViewById<TextView>(this, R.id.emptyStateDescription) != null) {
                                val emptyStateImageContainer =
                                    ViewBindings.findChildViewById<FrameLayout>(this, R.id.emptyStateImageContainer)
                                if (emptyStateImageContainer != null) {
                                    if (ViewBindings.findChildViewById<TextView>(this, R.id.emptyStateTitle) != null) {
                                        val eventsAmount =
                                            ViewBindings.findChildViewById<TextView>(this, R.id.eventsAmount)
                                        if (eventsAmount != null) {
                                            val recycler =
                                                ViewBindings.findChildViewById<RecyclerView>(this, R.id.recycler)
                                            if (recycler != null) {
                                                if (ViewBindings.findChildViewById<TextView>(this, R.id.screenTitle) != null) {
                                                    val swipeRefresh =
                                                        ViewBindings.findChildViewById<EventSwipeRefreshLayout>(this, R.id.swipeRefresh)
                                                    if (swipeRefresh != null) {
                                                        if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(this, R.id.toolbarLayout) != null) {
                                                            // The root is cast to FrameLayout, so a layout with
                                                            // a different root type throws ClassCastException
                                                            // here rather than the missing-view error.
                                                            return SavedEventsBinding(
                                                                this as FrameLayout,
                                                                appBarLayout,
                                                                emptyState,
                                                                emptyStateButton,
                                                                emptyStateImageContainer,
                                                                eventsAmount,
                                                                recycler,
                                                                swipeRefresh
                                                            )
                                                        }
                                                        // Reached only when the toolbarLayout lookup
                                                        // returned null, since every earlier view was found
                                                        // and the success branch returns.
                                                        missingId = R.id.toolbarLayout
                                                    } else {
                                                        missingId = R.id.swipeRefresh
                                                    }
                                                } else {
                                                    missingId = R.id.screenTitle
                                                }
                                            } else {
                                                missingId = R.id.recycler
                                            }
                                        } else {
                                            missingId = R.id.eventsAmount
                                        }
                                    } else {
                                        missingId = R.id.emptyStateTitle
                                    }
                                } else {
                                    missingId = R.id.emptyStateImageContainer
                                }
                            } else {
                                missingId = R.id.emptyStateDescription
                            }
                        } else {
                            missingId = R.id.emptyStateButton
                        }
                    } else {
                        missingId = R.id.emptyState
                    }
                } else {
                    missingId = R.id.coordinator
                }
            } else {
                // appBarLayout is checked first, so when several children are missing the error
                // always names it.
                missingId = R.id.appBarLayout
            }
            // getResourceName gives the form package:type/entry, so a missing recycler yields a
            // message ending in ":id/recycler".
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
    }

}
