/*
 * Wraps the root view of layout item_purchased_item_placeholder. No child views are bound.
 */
package events.tracx.courseduduc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of layout item_purchased_item_placeholder: a purchased item's page. */
public final class ItemPurchasedItemPlaceholderBinding {
    private final RelativeLayout rootView;

    private ItemPurchasedItemPlaceholderBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the given view to RelativeLayout, so any other view type throws ClassCastException.
     */
    public static ItemPurchasedItemPlaceholderBinding bind(View rootView) {
        return new ItemPurchasedItemPlaceholderBinding((RelativeLayout) rootView);
    }
}
