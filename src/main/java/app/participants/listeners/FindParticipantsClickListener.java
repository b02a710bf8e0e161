/*
 * Click handler for the find-participants screen, with the constructor index choosing the
 * behaviour. Index 0 calls p() on the fragment's viewBinder value, and index 1 passes the search
 * action id to android.support.v4.media.session.a.t. Any other index smooth-scrolls the
 * participants list back to its first item. All branches read the captured fragment at click time,
 * and the scroll branch calls requireContext, which throws if the fragment is not attached.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import scrolling.TopSmoothScroller;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;

public final class FindParticipantsClickListener implements View.OnClickListener {
    public final int index;
    public final FindParticipantsFragment fragment;

    public FindParticipantsClickListener(FindParticipantsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        FindParticipantsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((t5.u_2) fragment.viewBinder.getValue()).p();
                return;
            }
            case 1: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                android.support.v4.media.session.a.t(R.id.action_findParticipantsFragment_to_searchParticipantsFragment, (t5.u_2) fragment.viewBinder.getValue());
                return;
            }
            default: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Scroll back to the first item
                d6.o0_2 smoothScroller = new TopSmoothScroller(requireContext);
                smoothScroller.a_2 = 0;
                androidx.recyclerview.widget.a layoutManager = fragment.getBinding().participantsList.getLayoutManager();
                // When the list has no layout manager yet, the scroller built above is dropped and
                // no scroll happens.
                if (layoutManager != null) {
                    layoutManager.F0(smoothScroller);
                    return;
                }
                return;
            }
        }
    }
}
