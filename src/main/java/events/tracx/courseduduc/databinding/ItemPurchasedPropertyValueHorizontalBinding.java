/*
 * Gives typed access to one property row: a name text and a value text under a LinearLayout root.
 * inflate builds the row, finds both texts and passes them to the private constructor.
 */
package events.tracx.courseduduc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.tracx.courseduduc.R;

/** View binding of layout item_purchased_property_value_horizontal: one property row. */
public final class ItemPurchasedPropertyValueHorizontalBinding {
    private final LinearLayout rootView;
    public final TextView propertyName;
    public final TextView propertyValue;

    private ItemPurchasedPropertyValueHorizontalBinding(LinearLayout rootView, TextView propertyName, TextView propertyValue) {
        this.rootView = rootView;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, the new row is added at the end of parent. A caller can call
     * this again to stack several rows in one container.
     */
    public static ItemPurchasedPropertyValueHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_purchased_property_value_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both texts are looked up under the row's own root, so each binding refers only to its
        // own row.
        return new ItemPurchasedPropertyValueHorizontalBinding((LinearLayout) root,
                root.findViewById(R.id.propertyName), root.findViewById(R.id.propertyValue));
    }
}
