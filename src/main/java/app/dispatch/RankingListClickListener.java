/*
 * Routes the click handlers of the rankings list screen, with kind choosing the handler when the
 * listener is created. Kind 0 opens race selection, 1 the filter, 2 search and 3 the info bottom
 * sheet, kind 4 scrolls the list to the top, and any other kind handles the profile button. Kinds
 * 1, 2 and 3 send a named analytics event through the view model's RankingAnalytics before
 * navigating, and the profile handler sends one too. The profile handler either flags loading or
 * launches a delayed ranking fetch.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import androidx.recyclerview.widget.RecyclerView;

import builders.CoroutineUtils;

import java.util.Collections;

import events.tracx.courseduduc.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;


import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;

import app.preferences.PreferenceHolder;

import kotlin.reflect.KProperty;

import scroll.TopSmoothScroller;

import androidx.navigation.NavController;

public final class RankingListClickListener implements View.OnClickListener {
    public final int kind;
    public final RankingListFragment fragment;

    public RankingListClickListener(RankingListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // -1 is what the navigation actions receive when a race, stored id or ranking is not set.
        long noId = -1L;
        RankingListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavController();
                Long race = fragment.getViewModel().getSelectedRace().getValue();
                // The selected race LiveData may hold null before a race is chosen; -1 is sent in
                // that case.
                long raceId = race != null ? race : noId;
                navController.navigate(new RaceSelectAction(raceId));
                return;
            }
            case 1: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingAnalytics analytics = fragment.getViewModel().analytics;
                analytics.getClass();
                AnalyticsParams params = new AnalyticsParams((Long)null, 3);
                AnalyticsEvent event = new AnalyticsEvent("rankings_click_filter", params);
                // Each analytics event uses the same params with no id; only the event name
                // differs between handlers.
                analytics.sender.send(event);
                NavController navController = fragment.getNavController();
                // The filter destination gets the id held in PreferenceHolder, not the currently
                // selected race.
                Long storedId = PreferenceHolder.getStoredId();
                long id = storedId != null ? storedId.longValue() : noId;
                navController.navigate(new RankingFilterAction(id));
                return;
            }
            case 2: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingAnalytics analytics = fragment.getViewModel().analytics;
                analytics.getClass();
                AnalyticsParams params = new AnalyticsParams((Long)null, 3);
                AnalyticsEvent event = new AnalyticsEvent("rankings_click_search", params);
                analytics.sender.send(event);
                NavController navController = fragment.getNavController();
                Long race = fragment.getViewModel().getSelectedRace().getValue();
                long raceId = race != null ? race : -1L;
                // The current ranking is read from refreshTrigger, and its id (or -1) goes to
                // search together with the race id.
                Ranking ranking = (Ranking)fragment.getViewModel().refreshTrigger.getValue();
                long rankingId = ranking != null ? ranking.id : noId;
                navController.navigate(new RankingSearchAction(raceId, rankingId));
                return;
            }
            case 3: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingAnalytics analytics = fragment.getViewModel().analytics;
                analytics.getClass();
                AnalyticsParams params = new AnalyticsParams((Long)null, 3);
                AnalyticsEvent event = new AnalyticsEvent("rankings_click_info", params);
                analytics.sender.send(event);
                // The info sheet is opened by action id, with no arguments.
                fragment.getNavController().navigate(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment);
                return;
            }
            case 4: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Same scroll to the top as on the search screen: a TopSmoothScroller at position
                // 0 is started only if a layout manager is attached.
                RecyclerView.SmoothScroller scrollTarget = new TopSmoothScroller(context);
                scrollTarget.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = fragment.getBinding().recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scrollTarget);
                }
                return;
            }
            default: {
                KProperty[] properties = RankingListFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RankingAnalytics analytics = fragment.getViewModel().analytics;
                analytics.getClass();
                AnalyticsParams params = new AnalyticsParams((Long)null, 3);
                AnalyticsEvent event = new AnalyticsEvent("rankings_click_profile", params);
                analytics.sender.send(event);
                RankingViewModel model = fragment.getViewModel();
                // A rankings list that has not loaded yet is treated as empty, so the search below
                // finds nothing.
                List list = (List)model.getRankingsLive().getValue();
                if (list == null) {
                    list = Collections.emptyList();
                }
                // With a selected participant, the loop looks for the first ranking entry with the
                // same id; for entry ids [7, 42] and a selected id of 42, it stops at the second
                // entry.
                Participant participant = (Participant)model.selectedParticipant.getValue();
                if (participant != null) {
                    Iterator iterator = ((Iterable)list).iterator();
                    while (true) {
                        Object o;
                        if (iterator.hasNext()) {
                            o = iterator.next();
                            if (((Participant)o).id != participant.id) {
                                continue;
                            }
                        } else {
                            o = null;
                        }
                        // When the selected participant is already in the list, the handler only
                        // sets loadingLive to true and skips the fetch.
                        if (o != null) {
                            model.loadingLive.setValue(Boolean.TRUE);
                            return;
                        }
                        break;
                    }
                }
                // Otherwise a DelayedRankingFetch is launched with the value from getSortOrder,
                // but only when that value is non-null.
                String raceName = model.getSortOrder();
                if (raceName != null) {
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new DelayedRankingFetch(model, raceName, null), 3);
                }
                return;
            }
        }
    }
}
