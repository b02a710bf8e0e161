/*
 * Handles clicks in the event filter bottom sheet: it either asks for confirmation before
 * resetting the filters or starts applying them. The reset path builds an icon dialog on the
 * fragment's context, and its OK button is wired to DialogClickHandler kind 2 for the same
 * fragment. Every other kind hands the fragment's view model to a new ApplyFilterCoroutine and
 * launches it through CoroutineUtils.
 */
package app.eventfilter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.v1;

import events.tracx.courseduduc.R;

import kotlin.reflect.KProperty;

import builders.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogClickHandler;
import app.ui.compose.IconDialogBuilder;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel;

public final class FilterActionClickListener implements View.OnClickListener {
    // Selects the action: 0 shows the reset dialog
    public final int kind;
    /**
     * Supplies the context, view model and dialog handler for each click. The constructor does not
     * check it for null, but onClick throws if it is null.
     */
    public final EventFilterBottomSheetFragment fragment;

    public FilterActionClickListener(EventFilterBottomSheetFragment eventFilterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = eventFilterBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EventFilterBottomSheetFragment eventFilterBottomSheetFragment = this.fragment;
        switch (kind) {
            case 0:
                KProperty[] delegatedProperties = EventFilterBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                // requireContext throws when the fragment is not attached, so a click after
                // detachment fails here and no dialog is shown.
                Context requireContext = eventFilterBottomSheetFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                IconDialogBuilder iconDialogBuilder = new IconDialogBuilder(requireContext);
                iconDialogBuilder.setIcon(R.drawable.ic_reset, null);
                iconDialogBuilder.setTitle(R.string.ranking_filters_reset_title);
                iconDialogBuilder.setMessage(R.string.ranking_filters_reset_message);
                iconDialogBuilder.setPositiveButton(R.string.general_ok, new DialogClickHandler(2, eventFilterBottomSheetFragment));
                // Cancel gets no handler of its own, so only OK reaches the fragment.
                iconDialogBuilder.setNegativeButton(R.string.general_cancel);
                iconDialogBuilder.show();
                return;
            default:
                KProperty[] delegatedProperties2 = EventFilterBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                EventFilterViewModel viewModel = eventFilterBottomSheetFragment.getViewModel();
                // The coroutine is built around the view model read at click time, so it works on
                // whichever view model the fragment returns when tapped.
                CoroutineUtils.launch(v1.N(viewModel), null, null, new ApplyFilterCoroutine(viewModel), 3);
                return;
        }
    }
}
