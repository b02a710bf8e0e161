/*
 * Binds a ScrollView-rooted layout with a content area, a title text, a button and an included
 * item whose own binding is kept whole in customView. getRoot returns the scroll view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import items.LinkedInItemBinding;

import nu.veldezo.event_core.components.EventButton;

public final class ScrollButtonFormBinding implements ViewBinding {

    public final ScrollView rootScroll;
    /**
     * This holds a binding object, not a View, so the included item's views are reached through
     * it.
     */
    public final LinkedInItemBinding customView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final EventButton actionButton;

    @Override
    public View getRoot() {
        return rootScroll;
    }

    /**
     * The TextView argument named item is stored in titleText.
     */
    public ScrollButtonFormBinding(
            ScrollView scrollView,
            ConstraintLayout content,
            EventButton button,
            TextView item,
            LinkedInItemBinding linkedInItemBinding) {
        this.rootScroll = scrollView;
        this.contentLayout = content;
        this.actionButton = button;
        this.titleText = item;
        this.customView = linkedInItemBinding;
    }

}
