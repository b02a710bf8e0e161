package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// Shared binding for layouts with the same views; the root is a LinearLayout for every variant.
public final class LabelRowBinding implements ViewBinding {

    /**
     * Stored only for callers. Unlike the other variant bindings, getRoot does not depend on it.
     */
    public final int variant;

    public final LinearLayout rootLayout;

    public final ImageView iconImage;
    public final TextView labelText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public LabelRowBinding(
            LinearLayout linearLayout,
            ImageView icon,
            TextView textView,
            int variant) {
        this.variant = variant;
        this.rootLayout = linearLayout;
        this.iconImage = icon;
        this.labelText = textView;
    }

}
