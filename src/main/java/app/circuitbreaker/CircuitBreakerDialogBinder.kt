/*
 * Binds the circuit breaker dialog layout by looking up each required child view in turn and
 * wrapping the root and the kept views in a FragmentCircuitBreakerDialogBinding. The lookups are
 * nested, so the first missing view ends the chain, and id then still holds that view's id, which
 * is turned into a resource name for the thrown exception. The object is itself a function from
 * View to binding, so it can be passed wherever such a factory is expected.
 */
package app.circuitbreaker

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.layout.FragmentCircuitBreakerDialogBinding
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventButton
import bindings.ViewFinder

object CircuitBreakerDialogBinder : (View) -> FragmentCircuitBreakerDialogBinding {
    override fun invoke(rootView: View): FragmentCircuitBreakerDialogBinding {
        var id = R.id.closeAppButton
        val closeAppButton = ViewFinder.findChildViewById(id, rootView) as EventButton?
        if (closeAppButton != null) {
            id = R.id.countdown
            val countdown = ViewFinder.findChildViewById(id, rootView) as TextView?
            if (countdown != null) {
                id = R.id.description
                // Required to be present, but not kept in the binding
                val description = ViewFinder.findChildViewById(id, rootView) as TextView?
                if (description != null) {
                    id = R.id.icon
                    val icon = ViewFinder.findChildViewById(id, rootView) as ImageView?
                    if (icon != null) {
                        id = R.id.iconBackground
                        // iconBackground is kept as a plain View, with no cast.
                        val iconBackground = ViewFinder.findChildViewById(id, rootView)
                        if (iconBackground != null) {
                            id = R.id.progress
                            val progress = ViewFinder.findChildViewById(id, rootView) as ProgressBar?
                            if (progress != null) {
                                id = R.id.title
                                // Required to be present, but not kept in the binding
                                val title = ViewFinder.findChildViewById(id, rootView) as TextView?
                                if (title != null) {
                                    // The root is cast to LinearLayoutCompat, so a layout with
                                    // another root type fails here with a ClassCastException
                                    // rather than the missing-view error.
                                    return FragmentCircuitBreakerDialogBinding(rootView as LinearLayoutCompat, closeAppButton, countdown, icon, iconBackground, progress)
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
