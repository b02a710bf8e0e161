package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for several layouts (merged): the six views are handed in each layout's id order
 * and kind says which layout, so which field each one is: 1 item_chat_web_page, 3 item_chat_purchased_item_collection,
 * 4 item_chat_shop_product.
 */
public final class CountryFilterItemBinding implements ViewBinding {
    public final ViewGroup root;
    public final int kind;
    public final View chevron;
    public final View content;
    public final View shopProductDisabledTint;
    public final View shopProductImage;
    public final View shopProductName;
    public final View shopProductPrice;
    public final View bottomContent;
    public final View button;
    public final View image;
    public final View message;
    public final View topContent;

    public CountryFilterItemBinding(ViewGroup root, View a, View b, View c, View d, View e, View f, int kind) {
        this.root = root;
        this.kind = kind;
        bottomContent = kind == 3 ? a : null;
        button = kind == 3 ? b : null;
        image = kind == 3 ? d : null;
        message = kind == 3 ? e : null;
        topContent = kind == 3 ? f : null;
        if (kind == 3) {
            // bottom content, button, content, image, message, top content
            content = c;
            chevron = null;
            shopProductDisabledTint = null;
            shopProductImage = null;
        } else if (kind == 1) {
            // body, button, content, image, spacer, title
            content = a;
            shopProductDisabledTint = b;
            shopProductImage = c;
            chevron = d;
        } else {
            // chevron, content, disabled tint, image, name, price
            chevron = a;
            content = b;
            shopProductDisabledTint = c;
            shopProductImage = d;
        }
        shopProductName = e;
        shopProductPrice = f;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
