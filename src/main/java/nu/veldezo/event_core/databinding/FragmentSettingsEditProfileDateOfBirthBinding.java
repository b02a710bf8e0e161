/*
 * Gives typed access to the date of birth edit screen: a close action button, a date input, a save
 * status button and a progress bar. bind casts the root to LinearLayout and hands each result of
 * ViewBindings.findChildViewById to the constructor as returned. There is no inflate method, so
 * callers inflate the layout themselves and pass its root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;
import nu.veldezo.event_core.components.EventStatusButton;

/** Binding of fragment_settings_edit_profile_date_of_birth: close, the date field, save, progress. */
public final class FragmentSettingsEditProfileDateOfBirthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EventActionButton close;
    public final EventInput dob;
    public final EventStatusButton btnSave;
    public final ProgressBar progress;

    private FragmentSettingsEditProfileDateOfBirthBinding(LinearLayout rootView, EventActionButton close, EventInput dob,
            EventStatusButton btnSave, ProgressBar progress) {
        this.rootView = rootView;
        this.close = close;
        this.dob = dob;
        this.btnSave = btnSave;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileDateOfBirthBinding bind(View rootView) {
        // The generic lookups take their types from the constructor parameters, so a found view of
        // another class fails with ClassCastException here.
        return new FragmentSettingsEditProfileDateOfBirthBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close),
                ViewBindings.findChildViewById(rootView, R.id.dob),
                ViewBindings.findChildViewById(rootView, R.id.btnSave),
                ViewBindings.findChildViewById(rootView, R.id.progress));
    }
}
