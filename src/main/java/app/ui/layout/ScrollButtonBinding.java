/*
 * Binds a layout rooted at a ScrollView with a ConstraintLayout content area and one button.
 * getRoot returns the scroll view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class ScrollButtonBinding implements ViewBinding {

    public final ScrollView rootScroll;
    public final EventButton actionButton;
    public final ConstraintLayout contentLayout;

    @Override
    public View getRoot() {
        return rootScroll;
    }

    public ScrollButtonBinding(
            ScrollView scrollView,
            ConstraintLayout content,
            EventButton button) {
        this.rootScroll = scrollView;
        this.contentLayout = content;
        this.actionButton = button;
    }

}
