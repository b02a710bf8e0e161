/*
 * Zero-argument actions for the search ranking screen, each returning Unit, with kind fixed at
 * construction. Kind 0 reruns the event search and kind 1 reruns the text query. Each is launched
 * in the view model's coroutine scope, and only when the view model still holds the event id or
 * the query it needs. Any other kind navigates from the search ranking screen to settings.
 */
package app.dispatch;

import android.support.v4.media.session.ViewUtils;

import androidx.lifecycle.ViewModelKt;

import base.Unit;

import builders.CoroutineUtils;

import events.tracx.courseduduc.R;

import intrinsics.Intrinsics;

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;

import reflect.KProperty;

import navigation.NavController;

public final class RankingFragmentAction implements functions.ZeroArgFunction {
    public final int kind;
    public final SearchRankingFragment fragment;

    public RankingFragmentAction(SearchRankingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SearchRankingFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                SearchRankingViewModel model = fragment.getViewModel();
                String currentEventId = model.currentEventId;
                // Without a current event id there is nothing to search for, so no coroutine is
                // launched and the action still returns Unit.
                if (currentEventId != null) {
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new SearchEventAction(model, currentEventId, null), 3);
                }
                return unit;
            }
            case 1: {
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                SearchRankingViewModel model = fragment.getViewModel();
                String currentQuery = model.currentQuery;
                // Same guard for the text query: a null currentQuery means no SearchQueryAction is
                // started.
                if (currentQuery != null) {
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new SearchQueryAction(model, currentQuery, null), 3);
                }
                return unit;
            }
            default: {
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The NavController is read from the fragment's navController holder each time the
                // action runs.
                ViewUtils.navigate(R.id.action_searchRankingFragment_to_settingsFragment, (NavController)fragment.navController.getValue());
                return unit;
            }
        }
    }
}
