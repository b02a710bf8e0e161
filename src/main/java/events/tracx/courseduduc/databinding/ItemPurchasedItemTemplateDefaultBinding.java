/*
 * Gives typed access to the views of the default purchased item layout. inflate builds the layout,
 * and the private constructor then looks up the artwork and proof images, the name, the code block
 * with its two codes, the description block and the properties container once. After that, a
 * caller fills them through these fields instead of searching the view tree again.
 */
package events.tracx.courseduduc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.tracx.courseduduc.R;

/** View binding of layout item_purchased_item_template_default: the default look of a purchased item. */
public final class ItemPurchasedItemTemplateDefaultBinding {
    private final LinearLayout rootView;
    public final ImageView artworkImageView;
    public final ImageView proofImageView;
    public final TextView purchasedItemName;
    public final LinearLayout codeContent;
    public final TextView scanCode;
    public final TextView humanReadableCode;
    public final LinearLayout purchasedItemDescriptionContent;
    public final TextView purchasedItemDescription;
    public final LinearLayout purchaseItemProperties;

    /**
     * Each child is found by its id under the root. If an id is missing from the layout,
     * findViewById gives null for that field.
     */
    private ItemPurchasedItemTemplateDefaultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.artworkImageView = rootView.findViewById(R.id.artworkImageView);
        this.proofImageView = rootView.findViewById(R.id.proofImageView);
        this.purchasedItemName = rootView.findViewById(R.id.purchasedItemName);
        this.codeContent = rootView.findViewById(R.id.codeContent);
        this.scanCode = rootView.findViewById(R.id.scanCode);
        this.humanReadableCode = rootView.findViewById(R.id.humanReadableCode);
        this.purchasedItemDescriptionContent = rootView.findViewById(R.id.purchasedItemDescriptionContent);
        this.purchasedItemDescription = rootView.findViewById(R.id.purchasedItemDescription);
        this.purchaseItemProperties = rootView.findViewById(R.id.purchaseItemProperties);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPurchasedItemTemplateDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the call returns the layout's own root, not the
        // parent, while the parent still supplies the layout params. The root is added to the
        // parent only when the caller asks for it.
        View root = inflater.inflate(R.layout.item_purchased_item_template_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's root element is a LinearLayout.
        return new ItemPurchasedItemTemplateDefaultBinding((LinearLayout) root);
    }
}
