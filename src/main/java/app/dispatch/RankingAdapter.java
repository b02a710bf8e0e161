/*
 * Binds SelectableRanking items into horizontal ranking rows for a RecyclerView list adapter that
 * diffs its updates through a shared callback. onCreateViewHolder inflates the row layout, looks
 * up its name label and spacer into a SpacedTextBinding, and wraps that binding in a
 * RankingViewHolder together with a click lambda built from this adapter. onBindViewHolder then
 * sets the label text, colours it by selection state, and hides the spacer after the final item,
 * using the current list to work out which position is last.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import recycler.BaseViewHolder;
import recycler.ListAdapter;

import events.tracx.courseduduc.R;

import java.util.List;

import app.dispatch2.SelectableRanking;

import app.ui.layout.SpacedTextBinding;

import app.insets.MellaRelStatsDiffCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.flags.AppFlags;

import androidx.viewbinding.ViewBindings;

public final class RankingAdapter extends ListAdapter {
    /**
     * One callback instance is created for the class and handed to the superclass constructor of
     * every adapter.
     */
    public static final MellaRelStatsDiffCallback DIFF_CALLBACK = new MellaRelStatsDiffCallback(21);
    /**
     * The handler given to the constructor, kept as a one-argument function.
     */
    public final Function1 onItemClick;

    public RankingAdapter(RankingClickHandler onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        RankingViewHolder viewHolder = (RankingViewHolder)holder;
        Object o = getItem(position);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(...)");
        SelectableRanking item = (SelectableRanking)o;
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // isLast is 1 only at the final index of the current list; for three items getLastIndex
        // gives 2, so only position 2 gets 1.
        int isLast = CollectionsKt.getLastIndex(currentList) == position ? 1 : 0;
        SpacedTextBinding binding = viewHolder.binding;
        binding.labelText.setText(item.ranking.name);
        TextView textView = binding.labelText;
        // Selected rankings take the app's primary colour; others take the theme's
        // subtitleTextColor attribute, falling back to gray when the theme does not resolve it.
        int color = item.selected ? AppFlags.primaryColor() : MaterialColors.getColor(binding.rootLayout.getContext(), R.attr.subtitleTextColor, android.graphics.Color.GRAY);
        textView.setTextColor(color);
        View spacer = binding.spacer;
        Intrinsics.checkNotNullExpressionValue(spacer, "space");
        // isLast ^ 1 turns 1 into 0, so the spacer is VISIBLE (0) between items and GONE (8) after
        // the last one, leaving no trailing gap.
        spacer.setVisibility((isLast ^ 1) != 0 ? 0 : 8);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView view, int v) {
        Intrinsics.checkNotNullParameter(view, "parent");
        // Click lambda of kind 0 bound to this adapter; it is handed to the view holder below.
        DispatchLambda target = new DispatchLambda(0, this);
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.horizontal_ranking_item, view, false);
        // missingId always holds the id of the most recent lookup, so the exception below names
        // whichever view was absent.
        int missingId = R.id.name;
        TextView nameView = (TextView)ViewBindings.findChildViewById(itemView, missingId);
        if (nameView != null) {
            missingId = R.id.space;
            Space space = (Space)ViewBindings.findChildViewById(itemView, missingId);
            if (space != null) {
                int variant = 1;
                // The layout root is cast to LinearLayout, so the row layout must have one at its
                // root or the cast throws.
                LinearLayout layout = (LinearLayout)itemView;
                SpacedTextBinding binding = new SpacedTextBinding(layout, nameView, space, variant);
                RankingViewHolder holder = new RankingViewHolder(binding, target);
                return holder;
            }
        }
        String s = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
