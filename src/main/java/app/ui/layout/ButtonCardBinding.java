/*
 * Keeps the views of a card layout rooted at a ConstraintLayout: a title, an icon, two buttons, a
 * progress bar and a footer row. getRoot returns that root, and nothing else is computed.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class ButtonCardBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final EventButton primaryButton;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final EventButton secondaryButton;
    public final ProgressBar progressBar;
    public final ImageView iconImage;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The first EventButton argument becomes primaryButton and the sixth becomes secondaryButton.
     * Because both share a type, swapping them compiles but swaps the fields, and the argument
     * order also differs from the field order.
     */
    public ButtonCardBinding(
            ConstraintLayout constraintLayout,
            EventButton button,
            TextView textView,
            ImageView imageView,
            ProgressBar progressBar,
            EventButton button2,
            LinearLayout footer) {
        this.rootLayout = constraintLayout;
        this.primaryButton = button;
        this.titleText = textView;
        this.iconImage = imageView;
        this.progressBar = progressBar;
        this.secondaryButton = button2;
        this.footerLayout = footer;
    }

}
