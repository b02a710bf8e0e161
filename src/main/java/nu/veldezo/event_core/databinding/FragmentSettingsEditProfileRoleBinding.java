/*
 * Holds the views of a role screen: a back button, a cancel button, a progress bar and a nested
 * Toggles binding for a row of three RoleToggle views. bind finds the row first and then looks up
 * the three toggles inside that row, so the toggles come from the row's subtree and not from the
 * whole screen.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.RoleToggle;

/** Binding of fragment_settings_edit_profile_role: back, the three role toggles, cancel, progress. */
public final class FragmentSettingsEditProfileRoleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EventActionButton back;
    /**
     * Nested binding for the toggle row; its root is the row LinearLayout, not this screen's root.
     */
    public final Toggles toggles;
    public final MaterialButton cancel;
    public final ProgressBar progress;

    private FragmentSettingsEditProfileRoleBinding(LinearLayout rootView, EventActionButton back, Toggles toggles,
            MaterialButton cancel, ProgressBar progress) {
        this.rootView = rootView;
        this.back = back;
        this.toggles = toggles;
        this.cancel = cancel;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileRoleBinding bind(View rootView) {
        // Found first because the three toggle lookups below take this row as the view to search
        // under.
        LinearLayout toggles = ViewBindings.findChildViewById(rootView, R.id.toggles);
        // The root is cast to LinearLayout, while back, cancel and progress are searched from the
        // screen root.
        return new FragmentSettingsEditProfileRoleBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.back),
                new Toggles(toggles, ViewBindings.findChildViewById(toggles, R.id.first),
                        ViewBindings.findChildViewById(toggles, R.id.second), ViewBindings.findChildViewById(toggles, R.id.third)),
                ViewBindings.findChildViewById(rootView, R.id.cancel),
                ViewBindings.findChildViewById(rootView, R.id.progress));
    }

    /** The included include_settings_edit_profile_roles: the three role toggles in their row. */
    public static final class Toggles implements ViewBinding {
        private final LinearLayout rootView;
        public final RoleToggle first;
        public final RoleToggle second;
        public final RoleToggle third;

        /**
         * Package-private, so only code in this package, such as bind, creates it; first, second
         * and third are kept in the order given.
         */
        Toggles(LinearLayout rootView, RoleToggle first, RoleToggle second, RoleToggle third) {
            this.rootView = rootView;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
