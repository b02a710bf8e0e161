package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of item_settings_space, a blank row of the settings lists. */
public final class ItemSettingsSpaceBinding implements ViewBinding {
    public final View root;

    public ItemSettingsSpaceBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
