/*
 * Shows a list of sports as rows, each with a name and an icon styled by whether the sport is
 * selected. Rows come from the mutable items list of SportItem. onCreateViewHolder gives each
 * holder its own CallbackDispatcher built around this adapter, and onOptionClick forwards an item
 * to the callback supplied at construction.
 */
package app.eventfilter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import events.tracx.courseduduc.R;

import java.util.ArrayList;

import app.dispatch2.CallbackDispatcher;

import nu.veldezo.event_core.data.model.Sport;

import app.ui.layout.LabelRowBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import app.viewholder.SportViewHolder;

public final class SportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the item handed to onOptionClick. The constructor fills it from a
     * SportSelectionCallback.
     */
    public final Function1 callback;

    /**
     * Must hold only SportItem objects, because onBindViewHolder casts each entry. getItemCount
     * and getOptions both read this same list.
     */
    public final ArrayList items = new ArrayList();

    public SportAdapter(SportSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SportViewHolder sportViewHolder = (SportViewHolder) viewHolder;
        SportItem sportItem = (SportItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(sportItem, "item");
        LabelRowBinding labelRowBinding = sportViewHolder.binding;
        TextView textView = labelRowBinding.labelText;
        Sport sport = sportItem.sport;
        textView.setText(sport.getNameRes());
        int iconRes = sport.getIconRes();
        ImageView imageView = labelRowBinding.iconImage;
        imageView.setImageResource(iconRes);
        boolean isSelected = sportItem.isSelected;
        View view = sportViewHolder.itemView;
        // Both branches set the image tint, background and background tint, so a recycled row
        // never keeps the styling of the previous row.
        if (isSelected) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // A selected sport uses its own colour for both the icon and the filled circle. For
            // example, a sport whose getColor returns red shows a red icon on a red-tinted filled
            // circle.
            int color = sport.getColor(context);
            imageView.setImageTintList(ColorStateList.valueOf(color));
            imageView.setBackgroundResource(R.drawable.circle_border_transparent_fill);
            imageView.setBackgroundTintList(ColorStateList.valueOf(color));
            return;
        }
        // An unselected sport uses the color_on_background_12 colour for both the icon and the
        // hollow circle border.
        imageView.setImageTintList(ContextCompat.getColorStateList(view.getContext(), R.color.color_on_background_12));
        imageView.setBackgroundResource(R.drawable.circle_border_hollow);
        imageView.setBackgroundTintList(ContextCompat.getColorStateList(view.getContext(), R.color.color_on_background_12));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each holder gets its own CallbackDispatcher of kind 4 around this adapter, created
        // before the row view is looked up.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, this);
        View itemView = android.support.v4.media.session.a.c(recyclerView, R.layout.item_sport, recyclerView, false);
        // missingId starts at the icon id and moves to the text id only once the icon is found, so
        // the exception names the first absent view.
        int missingId = R.id.sportIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.sportIcon);
        if (imageView != null) {
            int textId = R.id.sportText;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.sportText);
            if (textView != null) {
                // Both child views were found at this point. The root is cast to LinearLayout, so
                // a layout whose root has another type throws here.
                LabelRowBinding labelRowBinding = new LabelRowBinding((LinearLayout) itemView, imageView, textView, 2);
                return new SportViewHolder(labelRowBinding, callbackDispatcher);
            }
            missingId = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /** The rows' items, as CallbackDispatcher 4 reads the tapped one. */
    public final ArrayList getOptions() {
        return this.items;
    }

    /** A tapped row's item, handed to the callback. */
    public final void onOptionClick(Object option) {
        this.callback.invoke(option);
    }
}
