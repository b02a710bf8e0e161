/*
 * Binds a LinearLayout-rooted form with one input field, one action button and a footer row. The
 * constructor only stores the views.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

public final class InputFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout footerLayout;
    public final EventActionButton actionButton;
    public final EventInput inputField;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The first LinearLayout becomes the root and the last the footer. Swapping them compiles but
     * changes what getRoot returns.
     */
    public InputFormBinding(
            LinearLayout view,
            EventInput input,
            EventActionButton button,
            LinearLayout footer) {
        this.rootLayout = view;
        this.inputField = input;
        this.actionButton = button;
        this.footerLayout = footer;
    }

}
