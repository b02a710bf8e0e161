/*
 * Binds one of three header layouts that share field names but not widget types. The first
 * constructor serves variants 0 and 1, whose root is the outer ConstraintLayout. The second serves
 * variant 2: its FrameLayout root goes into altRoot while an inner ConstraintLayout fills
 * rootLayout. getRoot chooses between the two fields by variant.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

// Shared binding for three layouts: variants 0 and 1 have the constraint layout as root,
// variant 2 has the frame layout as root.
public final class EventHeaderBinding implements ViewBinding {

    public final int variant;

    /**
     * This is the root for variants 0 and 1. For variant 2 it is a ConstraintLayout inside the
     * FrameLayout root.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Slots typed View hold different widgets per variant. In variant 2, guideline holds a
     * DonutProgress and flowHelper a SportChip rather than a Guideline or Flow.
     */
    public final View photo;
    public final View divider;
    public final TextView title;
    public final View badge;
    public final ImageView logo;
    public final TextView subtitle;
    public final View avatar;
    public final View guideline;
    public final TextView status;
    public final View flowHelper;
    /**
     * Holds the FrameLayout root in variant 2. In variants 0 and 1 it holds an inner
     * ConstraintLayout instead.
     */
    public final ViewGroup altRoot;

    // Constructor for variants 0 and 1
    public EventHeaderBinding(
            ConstraintLayout rootView,
            View divider,
            TextView title,
            ImageView logo,
            ImageView image,
            ImageView avatar,
            TextView subtitle,
            ImageView icon,
            Guideline guideline,
            TextView text,
            ConstraintLayout constraintLayout,
            Flow flow,
            int variant) {
        // Only 0 or 1 works with getRoot here. Any other value makes it cast altRoot, a
        // ConstraintLayout in this constructor, to FrameLayout, which throws ClassCastException.
        this.variant = variant;
        this.rootLayout = rootView;
        this.divider = divider;
        this.title = title;
        this.logo = logo;
        // Parameter names and fields do not line up: image goes to photo, avatar to badge and icon
        // to avatar. Pass views by position, not by name.
        this.photo = image;
        this.badge = avatar;
        this.subtitle = subtitle;
        this.avatar = icon;
        this.guideline = guideline;
        this.status = text;
        this.altRoot = constraintLayout;
        this.flowHelper = flow;
    }

    @Override
    public View getRoot() {
        return switch (variant) {
            case 0, 1   -> rootLayout;
            default     -> (FrameLayout) altRoot;
        };
    }

    // Constructor for variant 2
    public EventHeaderBinding(
            FrameLayout root,
            FrameLayout photo,
            View divider,
            TextView title,
            EventProfileStateButton badge,
            ConstraintLayout rootLayout,
            ImageView logo,
            CardView avatar,
            TextView subtitle,
            TextView status,
            DonutProgress guideline,
            SportChip flowHelper) {
        this.variant = 2;
        this.logo = logo;
        this.photo = photo;
        this.badge = badge;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.status = status;
        this.guideline = guideline;
        this.flowHelper = flowHelper;
        this.altRoot = root;
        this.divider = divider;
        this.title = title;
        this.rootLayout = rootLayout;
    }

}
