/*
 * Binds a ConstraintLayout-rooted layout with a ViewPager2, a page indicator, two action buttons
 * and a frame container. The constructor only stores references, and getRoot returns the root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import nu.veldezo.event_core.components.EventActionButton;

public final class PagerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ViewPager2 pager;
    public final EventActionButton rightButton;
    public final PageIndicatorView pageIndicator;
    public final EventActionButton leftButton;
    public final FrameLayout container;

    /**
     * The second argument becomes leftButton and the fifth becomes rightButton. Both are
     * EventActionButton, so swapping them compiles but swaps the sides.
     */
    public PagerBinding(
            ConstraintLayout rootView,
            EventActionButton materialButton,
            ViewPager2 viewPager2,
            PageIndicatorView pageIndicatorView,
            EventActionButton materialButton2,
            FrameLayout frameLayout) {
        this.rootLayout = rootView;
        this.leftButton = materialButton;
        this.pager = viewPager2;
        this.pageIndicator = pageIndicatorView;
        this.rightButton = materialButton2;
        this.container = frameLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
