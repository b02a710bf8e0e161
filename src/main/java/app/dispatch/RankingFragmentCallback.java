/*
 * One-argument callbacks that feed values observed from the search ranking view model back into
 * its fragment, with kind picking the handler. Kind 0 copies the typed search text into the view
 * model's searchTerm. Kind 1 closes the keyboard and navigates for a chosen participant, and kind
 * 2 mirrors the refreshing flag onto the swipe-refresh view. Any other kind submits a result list
 * to the search adapter, deciding from the view model's stored results, event id and query whether
 * earlier and later pages can be loaded.
 */
package app.dispatch;

import android.os.IBinder;

import java.util.List;

import base.Unit;

import collections.ListUtils;

import intrinsics.Intrinsics;

import app.util.AppUtils;

import kotlin.reflect.jvm.internal.impl.protobuf.NavigationKt;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;

import reflect.KProperty;

import navigation.NavController;

public final class RankingFragmentCallback implements functions.OneArgFunction {
    public final int kind;
    public final SearchRankingFragment fragment;

    public RankingFragmentCallback(SearchRankingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SearchRankingFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                String s = (String)o;
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullParameter("it", s);
                fragment.getViewModel().searchTerm.setValue(s);
                return unit;
            }
            case 1: {
                Participant participant = (Participant)o;
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullParameter("it", participant);
                IBinder windowToken = fragment.getBinding().searchInput.getWindowToken();
                Intrinsics.checkNotNullExpressionValue("getWindowToken(...)", windowToken);
                AppUtils.hideKeyboard(fragment, windowToken);
                // The participant's display name is what is passed to navigate, after the keyboard
                // has been closed using the search field's window token.
                NavigationKt.navigate((NavController)fragment.navController.getValue(), participant.getDisplayName());
                return unit;
            }
            case 2: {
                Boolean refreshing = (Boolean)o;
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The Boolean is unboxed here, so a null value would throw a NullPointerException.
                fragment.getBinding().swipeRefresh.setRefreshing(refreshing);
                return unit;
            }
            default: {
                List list = (List)o;
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNull(list);
                SearchRankingViewModel model = fragment.getViewModel();
                List results = (List)model.searchResults.getValue();
                boolean fallback = false;
                Participant participant;
                Integer rank;
                boolean canLoadBefore;
                // canLoadBefore needs stored results whose first participant has a non-null rank
                // other than 1, plus an event id; a first rank of 5 with an event id gives true,
                // while a first rank of 1 gives false.
                if (results != null && (participant = (Participant)ListUtils.first(results)) != null && (rank = participant.rank) != null && rank.intValue() != 1 && model.currentEventId != null) {
                    canLoadBefore = true;
                } else {
                    canLoadBefore = false;
                }
                // fallback is always false, so canLoadAfter simply reports whether a current query
                // exists.
                boolean canLoadAfter = fragment.getViewModel().currentQuery != null ? true : fallback;
                // Both flags come from the view model's own searchResults and fields, not from the
                // list being submitted.
                fragment.searchAdapter.submitResults(list, canLoadBefore, canLoadAfter);
                return unit;
            }
        }
    }
}
