/*
 * Groups the views of one settings list row, a RelativeLayout root with an icon, a title, an arrow
 * and a divider, behind public fields.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of item_settings_button, a button row of the settings lists. */
public final class ItemSettingsButtonBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView arrowView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * This binding has no bind method: whoever constructs it finds each view and passes it in. The
     * views are stored as given, without null checks.
     */
    public ItemSettingsButtonBinding(RelativeLayout root, ImageView arrowView, RelativeLayout row, View dividerView, ImageView iconView, TextView titleView) {
        this.root = root;
        this.arrowView = arrowView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
