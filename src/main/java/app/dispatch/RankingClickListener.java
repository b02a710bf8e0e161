/*
 * Handles clicks on the search ranking screen, with kind choosing the action when the listener is
 * built. Kind 0 hides the soft keyboard and leaves the screen by popping the navigation back
 * stack. Every other kind smoothly scrolls the results list back to its first row.
 */
package app.dispatch;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import recycler.ScrollTarget;

import intrinsics.Intrinsics;

import app.util.AppUtils;

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;

import reflect.KProperty;

import scroll.TopSmoothScroller;

import navigation.NavController;

public final class RankingClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchRankingFragment fragment;

    public RankingClickListener(SearchRankingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchRankingFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // hideKeyboard gets the window token of the fragment's root view, and that token
                // is read before the back stack is popped.
                IBinder windowToken = fragment.getBinding().root.getWindowToken();
                Intrinsics.checkNotNullExpressionValue("getWindowToken(...)", windowToken);
                AppUtils.hideKeyboard(fragment, windowToken);
                ((NavController)fragment.navController.getValue()).popBackStack();
                return;
            }
            default: {
                KProperty[] properties = SearchRankingFragment.properties;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue("requireContext(...)", context);
                // A TopSmoothScroller aimed at position 0 is started through the layout manager;
                // if the RecyclerView has no layout manager, the click does nothing.
                ScrollTarget scrollTarget = new TopSmoothScroller(context);
                scrollTarget.targetPosition = 0;
                androidx.recyclerview.widget.LayoutManager layoutManager = fragment.getBinding().recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scrollTarget);
                }
                return;
            }
        }
    }
}
