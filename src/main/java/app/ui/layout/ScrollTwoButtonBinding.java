/*
 * Binds a ScrollView-rooted layout with a ConstraintLayout content area and two buttons. getRoot
 * returns the scroll view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class ScrollTwoButtonBinding implements ViewBinding {

    public final ScrollView rootScroll;
    public final ConstraintLayout contentLayout;
    public final EventButton firstButton;
    public final EventButton secondButton;

    @Override
    public View getRoot() {
        return rootScroll;
    }

    /**
     * The two EventButton arguments are positional, first to firstButton and second to
     * secondButton. Swapping them compiles.
     */
    public ScrollTwoButtonBinding(
            ScrollView scrollView,
            ConstraintLayout content,
            EventButton firstButton,
            EventButton secondButton) {
        this.rootScroll = scrollView;
        this.contentLayout = content;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
