/*
 * Wraps an already inflated screen whose root is a LinearLayout, and holds its close button,
 * gender dropdown, save status button and progress bar as fields. The constructor is private, so
 * bind is the only way in; it looks each child up by id once, and callers then read the fields
 * instead of searching the view tree again.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventDropdownInput;
import nu.veldezo.event_core.components.EventStatusButton;

/** Binding of fragment_settings_edit_profile_gender: close, the gender field, save, progress. */
public final class FragmentSettingsEditProfileGenderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EventActionButton close;
    public final EventDropdownInput gender;
    public final EventStatusButton updateGenderBtn;
    public final ProgressBar progress;

    /**
     * Only bind calls this, and the views are stored exactly as given.
     */
    private FragmentSettingsEditProfileGenderBinding(LinearLayout rootView, EventActionButton close, EventDropdownInput gender,
            EventStatusButton updateGenderBtn, ProgressBar progress) {
        this.rootView = rootView;
        this.close = close;
        this.gender = gender;
        this.updateGenderBtn = updateGenderBtn;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the root to LinearLayout, so any other root type throws ClassCastException; each child
     * is searched below rootView by its R.id and passed on as returned, with no null check here.
     */
    public static FragmentSettingsEditProfileGenderBinding bind(View rootView) {
        return new FragmentSettingsEditProfileGenderBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close),
                ViewBindings.findChildViewById(rootView, R.id.gender),
                ViewBindings.findChildViewById(rootView, R.id.updateGenderBtn),
                ViewBindings.findChildViewById(rootView, R.id.progress));
    }
}
