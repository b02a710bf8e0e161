/*
 * Holds the views of the event filter bottom sheet in public final fields: a confirm button, a
 * loader, a list, a reset button and a toolbar row under a root LinearLayout. It has no bind or
 * inflate step, so whoever calls the constructor decides which views go in and checks them.
 * getRoot returns the root given to the constructor.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

/** Binding of fragment_event_filter_bottom_sheet (made by app.eventfilter.FilterBottomSheetBinder). */
public final class FragmentEventFilterBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventButton buttonConfirm;
    public final ProgressBar loader;
    public final RecyclerView recycler;
    public final EventActionTextButton reset;
    public final LinearLayout toolbar;

    /**
     * Stores each argument as given; null is neither checked nor replaced.
     */
    public FragmentEventFilterBottomSheetBinding(LinearLayout rootView, EventButton buttonConfirm, ProgressBar loader,
                                                 RecyclerView recycler, EventActionTextButton reset, LinearLayout toolbar) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.loader = loader;
        this.recycler = recycler;
        this.reset = reset;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
