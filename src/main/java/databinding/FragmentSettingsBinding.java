/*
 * Wraps the settings layout, whose root must be a FrameLayout, and fills its button, progress bar
 * and list by id in one bind call; no inflate method is offered, so callers supply an already
 * inflated view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import events.tracx.courseduduc.R;

/** Binding of fragment_settings, the settings list. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final RecyclerView settingsList;

    private FragmentSettingsBinding(FrameLayout root, ImageButton backButton, ProgressBar progressBar, RecyclerView settingsList) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.settingsList = settingsList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Each lookup result is cast without a null check, so a layout lacking one of these ids yields
     * a binding with that field null rather than an exception.
     */
    public static FragmentSettingsBinding bind(View view) {
        return new FragmentSettingsBinding((FrameLayout) view,
                (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton),
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar),
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.settingsList));
    }
}
