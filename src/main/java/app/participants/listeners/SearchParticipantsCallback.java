/*
 * Implements dm.k_2 for the participant search screen, with the constructor index choosing among
 * four handlers on the same SearchParticipantsFragment. They pass the typed query to the view
 * model's searchQuery, set the swipe-refresh spinner, submit result pages with a flag for whether
 * more can load, and open a tapped result. Each handler casts its argument, so a callback must
 * only receive the type its index expects.
 */
package app.participants.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.IBinder;

import java.util.List;

import utils.AppUtils;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SearchParticipantsCallback implements dm.k_2 {
    public final int index;
    public final SearchParticipantsFragment fragment;

    public SearchParticipantsCallback(SearchParticipantsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        ql.p_2 unit = ql.p_2.a;
        int index = this.index;
        SearchParticipantsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                String it = (String) o;
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                fragment.getViewModel().searchQuery.l(it);
                return unit;
            }
            case 1: {
                Boolean refreshing = (Boolean) o;
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Boolean is unboxed for setRefreshing, so a null value would throw
                // NullPointerException.
                fragment.getBinding().swipeRefresh.setRefreshing(refreshing);
                return unit;
            }
            case 2: {
                List list = (List) o;
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(list);
                Pagination pagination = fragment.getViewModel().pagination;
                Links links = pagination != null ? pagination.links : null;
                // hasNext is true only when the view model's pagination has a non-null next link;
                // otherwise the results are submitted with false.
                boolean hasNext = (links != null ? links.next : null) != null;
                ListAdapterUtils.submitList$default(fragment.searchAdapter, list, hasNext, null, 4);
                return unit;
            }
            default: {
                km.u_2[] properties = SearchParticipantsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(o, "item");
                // AppUtils.hideKeyboard runs for every tapped item before the type check, so it
                // runs even when the item is not a Participant. A null window token throws at the
                // check below.
                IBinder windowToken = fragment.getBinding().searchField.getWindowToken();
                Intrinsics.checkNotNullExpressionValue(windowToken, "getWindowToken(...)");
                AppUtils.hideKeyboard(fragment, windowToken);
                if (o instanceof Participant) {
                    kotlin.reflect.jvm.internal.impl.protobuf.e0_2.i((t5.u_2) fragment.viewBinder.getValue(), ((Participant) o).getId());
                }
                return unit;
            }
        }
    }
}
