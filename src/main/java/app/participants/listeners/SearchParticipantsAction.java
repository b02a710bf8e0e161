/*
 * Implements dm.a for the participant search screen, with the constructor index choosing the
 * behaviour. Index 0 passes the search screen's settings action id and the viewBinder value to
 * android.support.v4.media.session.a.t. Any other index reads the view model's pagination and,
 * only when a next link exists, hands a SearchParticipantsLoadMore for that link to oa.b_2.C with
 * the view model's scope. Both return ql.p_2.a.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SearchParticipantsAction implements dm.a {
    /**
     * Chooses the branch in d(): 0 selects the settings action, and every other value selects
     * load-more.
     */
    public final int index;
    public final SearchParticipantsFragment fragment;

    public SearchParticipantsAction(SearchParticipantsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        SearchParticipantsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                android.support.v4.media.session.a.t(R.id.action_searchParticipantsFragment_to_settingsFragment, (t5.u_2) fragment.viewBinder.getValue());
                return unit;
            }
            default: {
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchParticipantsViewModel viewModel = fragment.getViewModel();
                Pagination pagination = viewModel.pagination;
                Links links = pagination != null ? pagination.links : null;
                // Nothing starts when the pagination, its links or the next link is null, so calls
                // made after the last reported page have no effect.
                if (links != null) {
                    String next = links.next;
                    if (next != null) {
                        oa.b_2.C(ViewModelKt.getViewModelScope(viewModel), null, null, new SearchParticipantsLoadMore(viewModel, next, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
