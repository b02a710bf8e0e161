/*
 * Holds the edit-profile views as plain fields. bind passes the whole lookup to
 * EditProfileBinder's shared INSTANCE, so which views must exist, and how missing ones are
 * handled, is decided there.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;

import settings.editprofile.EditProfileBinder;

/** Binding of fragment_settings_edit_profile, the edit-profile list (bound by EditProfileBinder). */
public final class FragmentSettingsEditProfileBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final EventActionButton actionButton;
    public final LinearLayout content;
    public final ProgressBar progressBar;
    public final FrameLayout loadingOverlay;
    public final RecyclerView recyclerList;

    /**
     * Public, unlike the other bindings' constructors, so code in other packages can build an
     * instance from views it has already found.
     */
    public FragmentSettingsEditProfileBinding(FrameLayout rootFrame, EventActionButton actionButton, LinearLayout content,
            ProgressBar progressBar, FrameLayout loadingOverlay, RecyclerView recyclerList) {
        this.rootFrame = rootFrame;
        this.actionButton = actionButton;
        this.content = content;
        this.progressBar = progressBar;
        this.loadingOverlay = loadingOverlay;
        this.recyclerList = recyclerList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }

    public static FragmentSettingsEditProfileBinding bind(View view) {
        // The binder's result is returned unchanged; this class adds no checks or casts of its
        // own.
        return EditProfileBinder.INSTANCE.invoke(view);
    }
}
