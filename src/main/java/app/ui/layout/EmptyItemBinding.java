/*
 * Wraps the views of several small item layouts in one type and tags each instance with an integer
 * variant. Each constructor fixes the variant and spreads its views over the same six slots, so a
 * slot such as title or divider can hold a different widget type per variant. bind checks a
 * notification row for its required children and builds a variant 7 binding. The two inflate
 * methods inflate a layout first and then check and bind it, and getRoot casts the root according
 * to the variant.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.components.EventButton;

// Shared binding for several layouts. The variant decides the root's layout type;
// the view fields are shared slots whose content depends on the layout.
public final class EmptyItemBinding implements ViewBinding {

    /**
     * getRoot reads this. The general constructor stores whatever number the caller passes, while
     * every other constructor hardcodes its own.
     */
    public final int variant;

    /**
     * Declared as ViewGroup so one field fits every variant. Its runtime type must match the cast
     * getRoot picks for the variant, or that cast throws ClassCastException.
     */
    public final ViewGroup rootLayout;

    /**
     * Slots typed as View hold different widgets depending on the variant. For example, content
     * holds the switch in variant 7 and a card in variants 0 and 5, so callers cast according to
     * the variant.
     */
    public final View divider;
    public final View title;
    public final View button;
    public final ImageView icon;
    public final View content;

    /** A notification setting row's (item_notification_setting) icon and switch; set by {@link #inflate(LayoutInflater, ViewGroup, boolean)}. */
    public ImageView image;
    /**
     * Like image, this stays null unless the notification-row inflate sets it. There it refers to
     * the same switch that bind stored in content.
     */
    public SwitchMaterial toggle;

    /**
     * The caller supplies the variant here, so getRoot's cast holds only if rootLayout's real type
     * matches it, e.g. a LinearLayout root for variant 2 or 3.
     */
    public EmptyItemBinding(
            ViewGroup rootLayout,
            ImageView icon,
            View button,
            View content,
            TextView title,
            View divider,
            int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.button = button;
        this.content = content;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Binds an already inflated notification row. The root must be a RelativeLayout, because the
     * cast runs before any lookup and otherwise throws ClassCastException.
     */
    public static EmptyItemBinding bind(View view) {
        RelativeLayout layout = (RelativeLayout) view;
        int id;
        // The labeled block lets each failed lookup record the missing id and jump to the shared
        // error path below. Lookups run in the order divider, icon, title, toggle, so only the
        // first missing view is reported.
        missingId: {
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.toggle);
            if (toggle == null) {
                id = R.id.toggle;
                break missingId;
            }

            // Selects the variant 7 constructor. The root is passed twice, so the button slot also
            // refers to the root row, and the switch lands in content.
            return new EmptyItemBinding(layout, layout, divider, icon, title, toggle);
        }
        // Reached only through a break. The id is turned into its resource name so the exception
        // message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflates a notification setting row (item_notification_setting: divider, icon, title, toggle) into parent. */
    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the row itself is returned rather than the parent;
        // attachment, when requested, happens separately just below.
        View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EmptyItemBinding binding = bind(root);
        // image repeats the icon slot, and toggle finds again the switch that bind put in content,
        // giving callers typed access without casting.
        binding.image = binding.icon;
        binding.toggle = root.findViewById(R.id.toggle);
        return binding;
    }

    public static EmptyItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // The RecyclerView serves only as the parent for layout parameters. The row is never
        // attached here, which leaves attachment to the RecyclerView.
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        int id;
        // Uses the same missing-view scheme as bind, checking button, content, icon, message and
        // title in that order.
        missingId: {
            EventButton button = (EventButton) ViewBindings.findChildViewById(root, R.id.button);
            if (button == null) {
                id = R.id.button;
                break missingId;
            }

            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            TextView message = (TextView) ViewBindings.findChildViewById(root, R.id.message);
            if (message == null) {
                id = R.id.message;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // Matches the variant 1 constructor by argument types. The root must be a
            // ConstraintLayout, or the cast throws.
            return new EmptyItemBinding((ConstraintLayout) root, button, content, icon, message, title);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // A binding from bind has variant 7, so the RelativeLayout cast applies. Any value not
        // listed, such as 9, falls to the FrameLayout cast.
        return switch (variant) {
            case 0, 1, 5, 6    -> getConstraintRoot();
            case 2, 3          -> (LinearLayout) rootLayout;
            case 4             -> getFrameRoot();
            case 7, 8          -> getRelativeRoot();
            default            -> getFrameRoot();
        };
    }

    /**
     * These typed accessors cast without checking, so calling one that does not match the root's
     * real type throws ClassCastException.
     */
    public FrameLayout getFrameRoot() {
        return (FrameLayout) rootLayout;
    }

    public RelativeLayout getRelativeRoot() {
        return (RelativeLayout) rootLayout;
    }

    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootLayout;
    }

    // ────────────────────────────────────────────────────────────

    // variant 9 constructor
    public EmptyItemBinding(
            FrameLayout root,
            ImageView icon,
            LinearLayout layout,
            ImageView image,
            TextView title,
            TextView text) {
        // Variant 9 is absent from getRoot's case list but falls to its default FrameLayout cast,
        // which fits this constructor's root. The second ImageView goes into the button slot and
        // the text into divider.
        this.variant = 9;
        this.rootLayout = root;
        this.icon = icon;
        this.content = layout;
        this.button = image;
        this.title = title;
        this.divider = text;
    }

    // ────────────────────────────────────────────────────────────

    // variant 4 constructor
    public EmptyItemBinding(
            FrameLayout root,
            ImageView icon,
            ProgressBar progressBar,
            FrameLayout frame,
            ImageView image,
            FrameLayout container) {
        // In variant 4 the progress bar sits in the title slot, one frame in divider and the other
        // frame in content, so title is not a TextView here.
        this.variant = 4;
        this.rootLayout = root;
        this.icon = icon;
        this.title = progressBar;
        this.divider = frame;
        this.button = image;
        this.content = container;
    }

    // ────────────────────────────────────────────────────────────

    // variant 7 constructor
    public EmptyItemBinding(
            RelativeLayout root,
            RelativeLayout row,
            View divider,
            ImageView icon,
            TextView title,
            SwitchMaterial toggle) {
        // The second RelativeLayout is kept in button and the switch in content. bind passes the
        // same root for both the root and row arguments.
        this.variant = 7;
        this.rootLayout = root;
        this.button = row;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.content = toggle;
    }

    // ────────────────────────────────────────────────────────────

    // variant 0 constructor
    public EmptyItemBinding(
            ConstraintLayout root,
            ImageView icon,
            TextView title,
            ImageView image,
            CardView card,
            TextView text) {
        // Variants 0 and 5 share arity and root type, and Java tells them apart only by argument
        // types. This one takes ImageView, TextView, ImageView, CardView, TextView in that order.
        this.variant = 0;
        this.rootLayout = root;
        this.icon = icon;
        this.title = title;
        this.button = image;
        this.content = card;
        this.divider = text;
    }

    // ────────────────────────────────────────────────────────────

    // variant 5 constructor
    public EmptyItemBinding(
            ConstraintLayout root,
            ImageView icon,
            CardView card,
            View view,
            ImageView image,
            TextView title) {
        // This variant keeps a plain View in divider and the card in content, and its argument
        // types differ from variant 0 only in order.
        this.variant = 5;
        this.rootLayout = root;
        this.icon = icon;
        this.content = card;
        this.divider = view;
        this.button = image;
        this.title = title;
    }

    // ────────────────────────────────────────────────────────────

    // variant 1 constructor; the message goes into the title slot, the title into the divider slot
    public EmptyItemBinding(
            ConstraintLayout root,
            EventButton button,
            LinearLayout content,
            ImageView icon,
            TextView message,
            TextView title) {
        // The RecyclerView inflate calls this. The EventButton is stored in button and the
        // LinearLayout in content.
        this.variant = 1;
        this.rootLayout = root;
        this.button = button;
        this.content = content;
        this.icon = icon;
        this.title = message;
        this.divider = title;
    }

}
