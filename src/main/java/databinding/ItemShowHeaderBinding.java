/*
 * Gathers the show header's views so callers reach them as fields; getRoot returns the constraint
 * layout that the row hangs from.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_show_header: the show's picture, its name and the line under it. */
public final class ItemShowHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView showBackground;
    public final ConstraintLayout mediaContainer;
    public final TextView callToAction;
    public final TextView showInfo;

    public ItemShowHeaderBinding(ConstraintLayout root, ImageView showBackground, ConstraintLayout mediaContainer,
                                 TextView showName, TextView showSubtext, int kind) {
        this.root = root;
        // Each view is stored as passed; nothing here checks them for null.
        this.showBackground = showBackground;
        this.mediaContainer = mediaContainer;
        // The constructor's showName lands in callToAction and showSubtext lands in showInfo; the
        // kind argument is not kept.
        this.callToAction = showName;
        this.showInfo = showSubtext;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
