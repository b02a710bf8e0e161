/*
 * Keeps the views of the event filter's date range row in fields: its header, the expandable
 * content with the quarter ranges, and the custom range with its clear icon. The binding only
 * stores what it is given and decides nothing about showing or hiding them.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of item_event_filter_date_range: the quarter ranges, the custom range and its clear icon. */
public final class DateRangeFilterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView clearIconImageView;
    public final ConstraintLayout customRangeContainer;
    public final LinearLayout dateContent;
    public final LinearLayout dateHeader;
    public final TextView dateText;
    public final ImageView iconImageView;
    public final ImageView plusMinusIcon;
    /**
     * Until an adapter and a layout manager are set on it, this list shows no ranges.
     */
    public final RecyclerView rangeRecycler;

    /**
     * Each view goes to the field of the same name. Adding a view therefore means changing this
     * signature and every place that calls it, keeping the order in step.
     */
    public DateRangeFilterItemBinding(LinearLayout root, ImageView clearIconImageView, ConstraintLayout customRangeContainer,
                                      LinearLayout dateContent, LinearLayout dateHeader, TextView dateText, ImageView iconImageView,
                                      ImageView plusMinusIcon, RecyclerView rangeRecycler, LinearLayout rootLayout) {
        this.root = root;
        this.clearIconImageView = clearIconImageView;
        this.customRangeContainer = customRangeContainer;
        this.dateContent = dateContent;
        this.dateHeader = dateHeader;
        this.dateText = dateText;
        this.iconImageView = iconImageView;
        this.plusMinusIcon = plusMinusIcon;
        this.rangeRecycler = rangeRecycler;
    }

    @Override
    public View getRoot() {
        // Returns the outer LinearLayout passed in, which is the view that holds the header and
        // the content.
        return root;
    }
}
