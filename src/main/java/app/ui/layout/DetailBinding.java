/*
 * Gives typed, final references to every view in a detail layout whose root is a FrameLayout,
 * including two lists, a fragment host, a Flow helper and several text, icon and label slots. The
 * constructor copies each of its thirty arguments into the field of the same name, and getRoot
 * returns the root frame. The object does no lookup or checking of its own, so whoever builds it
 * decides which view lands in which slot.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class DetailBinding implements ViewBinding {

    /**
     * getRoot returns this, so it must be the outermost view of the layout; anything that attaches
     * or returns the binding's view goes through it.
     */
    public final FrameLayout rootFrame;
    /**
     * Fields typed as plain View (header, divider, panel, bottom layout, overlay) accept any view
     * subclass, so a caller needs a cast to use anything beyond the View API on them.
     */
    public final View headerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final View dividerView;
    public final TextView captionText;
    public final RecyclerView listFirst;
    public final EventButton actionButton;
    public final ImageView iconThird;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final ImageView iconFourth;
    public final TextView labelThird;
    public final ImageView iconFifth;
    public final FragmentContainerView fragmentHost;
    public final View panelView;
    public final TextView infoText;
    public final RecyclerView listSecond;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    public final View bottomLayout;
    public final ImageView bottomView;
    public final TextView noteText;
    public final ConstraintLayout contentLayout;
    /**
     * A Flow is a ConstraintLayout helper that positions the views it references; here it is
     * stored like any other view.
     */
    public final Flow flowHelper;
    public final TextView badgeText;
    public final LinearLayout badgeLayout;
    public final View overlayView;

    @Override
    public View getRoot() {
        return rootFrame;
    }

    /**
     * Arguments are matched by position only, and many neighbours share a type (runs of TextView,
     * ImageView and View). A misordered call still compiles and binds the wrong views, so callers
     * must keep exactly this argument order.
     */
    public DetailBinding(
            FrameLayout rootFrame,
            View headerView,
            TextView titleText,
            TextView subtitleText,
            ImageView iconFirst,
            ImageView iconSecond,
            View dividerView,
            TextView captionText,
            RecyclerView listFirst,
            EventButton actionButton,
            ImageView iconThird,
            TextView labelFirst,
            TextView labelSecond,
            ImageView iconFourth,
            TextView labelThird,
            ImageView iconFifth,
            FragmentContainerView fragmentHost,
            View panelView,
            TextView infoText,
            RecyclerView listSecond,
            TextView footerText,
            LinearLayout footerLayout,
            View bottomLayout,
            ImageView bottomView,
            TextView noteText,
            ConstraintLayout contentLayout,
            Flow flowHelper,
            TextView badgeText,
            LinearLayout badgeLayout,
            View overlayView) {
        this.rootFrame = rootFrame;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.listFirst = listFirst;
        this.actionButton = actionButton;
        this.iconThird = iconThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.iconFourth = iconFourth;
        this.labelThird = labelThird;
        this.iconFifth = iconFifth;
        this.fragmentHost = fragmentHost;
        this.panelView = panelView;
        this.infoText = infoText;
        this.listSecond = listSecond;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.bottomView = bottomView;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
        this.flowHelper = flowHelper;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.overlayView = overlayView;
    }

}
