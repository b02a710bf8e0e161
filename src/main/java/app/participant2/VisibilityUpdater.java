/*
 * Shows or hides one section of the participant detail view, depending on whether a list has
 * entries, after that list has been handed to an adapter. Kind 0 targets the mellarel stats
 * recycler and kind 1 the splits view. Both kinds use the list captured at construction.
 */
package app.participant2;

import android.view.View;

import java.util.List;

import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityUpdater implements Runnable {
    // Selects which view's visibility is updated
    public final int kind;

    public final ParticipantDetailDuringFragment fragment;

    public final List list;

    public VisibilityUpdater(ParticipantDetailDuringFragment participantDetailDuringFragment, List list, int kind) {
        this.kind = kind;
        this.fragment = participantDetailDuringFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        int visibility;
        int kind = this.kind;
        List list = this.list;
        ParticipantDetailDuringFragment participantDetailDuringFragment = this.fragment;
        switch (kind) {
            case 0:
                j6.h_2 companion = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$stats");
                // The runnable may run after the fragment's view is gone, so nothing is touched
                // unless AppUtils reports a view. The binding is read only after this check.
                boolean hasView = AppUtils.hasView(participantDetailDuringFragment);
                if (hasView) {
                    View mellarelStatsRecycler = participantDetailDuringFragment.getBinding().mellarelStatsRecycler;
                    Intrinsics.checkNotNullExpressionValue(mellarelStatsRecycler, "mellarelStatsRecycler");
                    if (!list.isEmpty()) {
                        // 0 and 8 are View.VISIBLE and View.GONE, so an empty list collapses the
                        // recycler and frees its space.
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    mellarelStatsRecycler.setVisibility(visibility);
                    return;
                }
                return;
            default:
                j6.h_2 companion2 = ParticipantDetailDuringFragment.Companion;
                Intrinsics.checkNotNullParameter(participantDetailDuringFragment, "this$0");
                boolean hasView2 = AppUtils.hasView(participantDetailDuringFragment);
                if (hasView2) {
                    View splits = participantDetailDuringFragment.getBinding().splits;
                    Intrinsics.checkNotNullExpressionValue(splits, "splits");
                    // Kind 1 checks the list only here, after the view check, so a null list
                    // throws only while the view exists.
                    Intrinsics.checkNotNull(list);
                    splits.setVisibility(!list.isEmpty() ? 0 : 8);
                }
                return;
        }
    }
}
