/*
 * Binds a layout rooted at a NestedScrollView, with a content layout, a message text and an action
 * button. getRoot returns the scroll view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class NestedScrollBinding implements ViewBinding {

    public final NestedScrollView rootScroll;
    public final EventButton actionButton;
    public final LinearLayout contentLayout;
    public final TextView messageText;

    @Override
    public View getRoot() {
        return rootScroll;
    }

    /**
     * The argument order (content, button, message) differs from the field order, but each
     * argument has its own type.
     */
    public NestedScrollBinding(
            NestedScrollView view,
            LinearLayout content,
            EventButton button,
            TextView message) {
        this.rootScroll = view;
        this.contentLayout = content;
        this.actionButton = button;
        this.messageText = message;
    }

}
