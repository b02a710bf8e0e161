/*
 * Binds a form layout rooted at a ScrollView. It has an image, caption, label and footer texts,
 * two material cards, a frame, a fragment host, a content list and two buttons. The constructor
 * stores each argument without checks, and getRoot returns the scroll view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

public final class ScrollableFormBinding implements ViewBinding {

    public final ScrollView rootScroll;

    public final ImageView image;
    public final TextView caption;
    public final MaterialCardView cardFirst;
    /**
     * A FragmentContainerView is where a fragment's view is placed. Keeping it here gives no
     * direct access to that fragment.
     */
    public final FragmentContainerView fragmentHost;
    public final MaterialCardView cardSecond;
    public final TextView label;
    public final EventActionButton primaryButton;
    public final EventProfileStateButton stateButton;
    public final TextView footer;
    public final FrameLayout frame;
    public final LinearLayout contentList;

    @Override
    public View getRoot() {
        return rootScroll;
    }

    /**
     * Arguments are positional, and several share a type: three TextViews (caption, label, footer)
     * and two MaterialCardViews (the first card comes before the frame, the second after it). A
     * misordered call compiles yet binds views to the wrong fields.
     */
    public ScrollableFormBinding(
            ScrollView rootView,
            EventActionButton primaryButton,
            EventProfileStateButton stateButton,
            ImageView image,
            TextView caption,
            FragmentContainerView fragment,
            MaterialCardView cardFirst,
            FrameLayout frame,
            MaterialCardView cardSecond,
            TextView label,
            TextView footer,
            LinearLayout contentList) {
        this.rootScroll = rootView;
        this.primaryButton = primaryButton;
        this.stateButton = stateButton;
        this.image = image;
        this.caption = caption;
        this.fragmentHost = fragment;
        this.cardFirst = cardFirst;
        this.frame = frame;
        this.cardSecond = cardSecond;
        this.label = label;
        this.footer = footer;
        this.contentList = contentList;
    }

}
