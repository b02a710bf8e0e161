/*
 * Keeps the views of the circuit breaker dialog, handed in by whoever inflated and found them, so
 * callers reach the close button, countdown text, icon and progress bar through final fields;
 * getRoot gives the layout's root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

/** The binding of fragment_circuit_breaker_dialog, as CircuitBreakerDialogBinder builds it. */
public final class FragmentCircuitBreakerDialogBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final EventButton closeAppButton;
    public final TextView countdown;
    public final ImageView icon;
    public final View iconBackground;
    public final ProgressBar progress;

    /**
     * Performs no lookup and no null check, so a null argument stays a null field and the caller
     * must find every view first.
     */
    public FragmentCircuitBreakerDialogBinding(LinearLayoutCompat rootView, EventButton closeAppButton, TextView countdown,
            ImageView icon, View iconBackground, ProgressBar progress) {
        this.rootView = rootView;
        this.closeAppButton = closeAppButton;
        this.countdown = countdown;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
