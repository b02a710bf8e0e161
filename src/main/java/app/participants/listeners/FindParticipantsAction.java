/*
 * Implements dm.a for the find-participants screen. The constructor index picks the behaviour, so
 * one class serves two callbacks bound to the same FindParticipantsFragment. Index 0 passes the
 * settings action id and the fragment's viewBinder value to android.support.v4.media.session.a.t.
 * Any other index reads the view model's pagination and, only when a next link exists, hands a
 * FindParticipantsLoadMore for that link to oa.b_2.C along with the view model's scope. Both paths
 * return ql.p_2.a.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class FindParticipantsAction implements dm.a {
    /**
     * Chooses the branch in d(): 0 selects the settings action, and every other value selects the
     * load-more action.
     */
    public final int index;
    public final FindParticipantsFragment fragment;

    public FindParticipantsAction(FindParticipantsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        FindParticipantsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                android.support.v4.media.session.a.t(R.id.action_findParticipantsFragment_to_settingsFragment, (t5.u_2) fragment.viewBinder.getValue());
                return unit;
            }
            default: {
                km.u_2[] properties = FindParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FindParticipantsViewModel viewModel = fragment.getViewModel();
                Pagination pagination = viewModel.pagination;
                Links links = pagination != null ? pagination.links : null;
                // Nothing is started when the pagination, its links or the next link is null, so
                // once no next link is reported, repeated calls do nothing.
                if (links != null) {
                    String next = links.next;
                    if (next != null) {
                        oa.b_2.C(ViewModelKt.getViewModelScope(viewModel), null, null, new FindParticipantsLoadMore(viewModel, next, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
