/*
 * Holds the views of a start number screen: a back button, a nested start number input binding,
 * change and save buttons and a loader, all under a LinearLayout root. bind looks each view up
 * once and wraps the view with id startNumber in its own binding, so callers reach that part
 * through the startNumber field.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.components.EventActionButton;

/** Binding of fragment_settings_edit_profile_start_number: back, the start number input, change, save, the loader. */
public final class FragmentSettingsEditProfileStartNumberBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EventActionButton buttonSettingsEditProfileStartNumberBack;
    public final IncludeStartNumberInputBinding startNumber;
    public final Button buttonChange;
    public final Button buttonSave;
    public final ProgressBar loader;

    /**
     * The parameter back is stored as buttonSettingsEditProfileStartNumberBack, the field whose
     * name matches the view id it was found by.
     */
    private FragmentSettingsEditProfileStartNumberBinding(LinearLayout rootView, EventActionButton back,
            IncludeStartNumberInputBinding startNumber, Button buttonChange, Button buttonSave, ProgressBar loader) {
        this.rootView = rootView;
        this.buttonSettingsEditProfileStartNumberBack = back;
        this.startNumber = startNumber;
        this.buttonChange = buttonChange;
        this.buttonSave = buttonSave;
        this.loader = loader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileStartNumberBinding bind(View rootView) {
        // The view with id startNumber is handed straight to IncludeStartNumberInputBinding.bind
        // as the root of that nested binding; a root that is not a LinearLayout fails the cast.
        return new FragmentSettingsEditProfileStartNumberBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.buttonSettingsEditProfileStartNumberBack),
                IncludeStartNumberInputBinding.bind(ViewBindings.findChildViewById(rootView, R.id.startNumber)),
                ViewBindings.findChildViewById(rootView, R.id.buttonChange),
                ViewBindings.findChildViewById(rootView, R.id.buttonSave),
                ViewBindings.findChildViewById(rootView, R.id.loader));
    }
}
