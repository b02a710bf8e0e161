/*
 * Binds a LinearLayout-rooted row with a label and a Space view. getRoot returns the root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SpacedTextBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final Space spacer;
    public final TextView labelText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    // The trailing variant argument is accepted but not stored.
    public SpacedTextBinding(
            LinearLayout linearLayout,
            TextView label,
            Space space,
            int variant) {
        // The label comes before the spacer in the arguments but after it in the fields.
        this.rootLayout = linearLayout;
        this.labelText = label;
        this.spacer = space;
    }

}
