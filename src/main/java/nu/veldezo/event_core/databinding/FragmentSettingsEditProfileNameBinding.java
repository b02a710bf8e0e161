/*
 * Holds the views of a profile editing screen: a back button, four EventInput fields, a progress
 * bar and a MaterialButton, all under a LinearLayout root. bind builds the instance from an
 * inflated view, and because the fields are final, the binding stays tied to that one view tree
 * for its whole life.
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
import nu.veldezo.event_core.components.EventInput;

/** Binding of fragment_settings_edit_profile_name: back, first and last name, the date of birth and country fields, save, progress. */
public final class FragmentSettingsEditProfileNameBinding implements ViewBinding {
    /**
     * Returned by getRoot, and kept private so the root is read only through the ViewBinding
     * interface.
     */
    private final LinearLayout rootView;
    public final EventActionButton back;
    public final EventInput nameLayout;
    public final EventInput emailLayout;
    public final EventInput birthdayLayout;
    public final EventInput countryLayout;
    public final ProgressBar progress;
    public final MaterialButton save;

    /**
     * Arguments must follow bind's order: back, then nameLayout, emailLayout, birthdayLayout and
     * countryLayout, then progress and save. Four of them share the EventInput type, so a swap
     * would still compile.
     */
    private FragmentSettingsEditProfileNameBinding(LinearLayout rootView, EventActionButton back, EventInput nameLayout,
            EventInput emailLayout, EventInput birthdayLayout, EventInput countryLayout, ProgressBar progress, MaterialButton save) {
        this.rootView = rootView;
        this.back = back;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.birthdayLayout = birthdayLayout;
        this.countryLayout = countryLayout;
        this.progress = progress;
        this.save = save;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches below rootView by id, and the root must be a LinearLayout or the cast
     * throws ClassCastException.
     */
    public static FragmentSettingsEditProfileNameBinding bind(View rootView) {
        return new FragmentSettingsEditProfileNameBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.back),
                ViewBindings.findChildViewById(rootView, R.id.nameLayout),
                ViewBindings.findChildViewById(rootView, R.id.emailLayout),
                ViewBindings.findChildViewById(rootView, R.id.birthdayLayout),
                ViewBindings.findChildViewById(rootView, R.id.countryLayout),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.save));
    }
}
