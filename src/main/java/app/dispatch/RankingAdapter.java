package app.dispatch;

import android.support.v4.media.session.ViewUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.CollectionUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.ResultUtils;

import recycler.BaseViewHolder;
import recycler.ListAdapter;

import events.tracx.courseduduc.R;

import java.util.List;

import app.dispatch2.SelectableRanking;

import app.ui.layout.SpacedTextBinding;

import app.insets.MellaRelStatsDiffCallback;

import functions.OneArgFunction;

import intrinsics.Intrinsics;

import theme.AppFlags;

import viewbinding.ViewBindings;

public final class RankingAdapter extends ListAdapter {
    /**
     * One diff callback instance is shared by every adapter.
     */
    public static final MellaRelStatsDiffCallback DIFF_CALLBACK = new MellaRelStatsDiffCallback(21);
    public final OneArgFunction onItemClick;

    public RankingAdapter(RankingClickHandler onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        RankingViewHolder viewHolder = (RankingViewHolder)holder;
        Object o = getItem(position);
        Intrinsics.checkNotNullExpressionValue("getItem(...)", o);
        SelectableRanking item = (SelectableRanking)o;
        List currentList = differ.currentList;
        Intrinsics.checkNotNullExpressionValue("getCurrentList(...)", currentList);
        // Only the final position is flagged. On an empty list lastIndex is -1, so nothing
        // matches.
        int isLast = CollectionUtils.lastIndex(currentList) == position ? 1 : 0;
        SpacedTextBinding binding = viewHolder.binding;
        binding.labelText.setText(item.ranking.name);
        TextView textView = binding.labelText;
        // Selected items take their colour from AppFlags.isDarkTheme(). Others resolve
        // subtitleTextColor from the theme.
        int color = item.selected ? AppFlags.isDarkTheme() : ResultUtils.resolveColor(R.attr.subtitleTextColor, binding.rootLayout);
        textView.setTextColor(color);
        View spacer = binding.spacer;
        Intrinsics.checkNotNullExpressionValue("space", spacer);
        // The spacer shows (0) after every item except the last, where it is GONE (8), so the row
        // has no trailing gap.
        spacer.setVisibility((isLast ^ 1) != 0 ? 0 : 8);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView view, int v) {
        Intrinsics.checkNotNullParameter("parent", view);
        // Each holder gets its own click lambda (kind 0) bound to this adapter.
        DispatchLambda target = new DispatchLambda(0, this);
        View itemView = ViewUtils.inflate(view, R.layout.horizontal_ranking_item, view, false);
        // missingId tracks which lookup failed, so the exception names the absent view.
        int missingId = R.id.name;
        TextView nameView = (TextView)ViewBindings.findChildViewById(missingId, itemView);
        if (nameView != null) {
            missingId = R.id.space;
            Space space = (Space)ViewBindings.findChildViewById(missingId, itemView);
            if (space != null) {
                int variant = 1;
                LinearLayout layout = (LinearLayout)itemView;
                SpacedTextBinding binding = new SpacedTextBinding(layout, nameView, space, variant);
                RankingViewHolder holder = new RankingViewHolder(binding, target);
                return holder;
            }
        }
        // This is reached only when the layout lacks the name or space child.
        String s = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
