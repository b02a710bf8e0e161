package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for several layouts (merged): the six views are handed in each layout's id order
 * and kind says which layout, so which field each one is: 1 item_chat_web_page, 4 item_chat_shop_product.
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

    public CountryFilterItemBinding(ViewGroup root, View a, View b, View c, View d, View e, View f, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 1) {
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
