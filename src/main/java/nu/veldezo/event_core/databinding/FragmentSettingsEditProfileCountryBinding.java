/*
 * Gives typed access to the country edit screen: the root, an action button, a country input
 * field, a progress bar and a secondary button. bind casts the root to LinearLayout and passes
 * each child found by ViewBindings.findChildViewById to the constructor as returned, without an
 * error that names a missing id. rootLayout and rootView both hold the root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import events.tracx.courseduduc.R;

import nu.veldezo.shared.components.VeldezoInput;

/** Binding of fragment_settings_edit_profile_country: back, the country field, confirm, progress. */
public final class FragmentSettingsEditProfileCountryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final MaterialButton actionButton;
    public final VeldezoInput inputField;
    public final ProgressBar progressBar;
    public final MaterialButton secondaryButton;

    private FragmentSettingsEditProfileCountryBinding(LinearLayout rootView, MaterialButton actionButton, VeldezoInput inputField,
            ProgressBar progressBar, MaterialButton secondaryButton) {
        this.rootView = rootView;
        // rootLayout is the same view as rootView, not a separate lookup.
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileCountryBinding bind(View rootView) {
        // Each lookup result is stored as returned. The root cast throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new FragmentSettingsEditProfileCountryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.actionButton),
                ViewBindings.findChildViewById(rootView, R.id.inputField),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.secondaryButton));
    }
}
