/*
 * Base for settings-row holders: it hands the binding's root to the recycler holder and, before
 * any subclass code runs, fails with UninitializedPropertyAccessException if the default
 * preferences have not been set yet.
 */
package app.ui.holder;

import recycler.BaseViewHolder;

import app.dispatch2.SettingsItem;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceHolder;

public abstract class BaseRowHolder extends BaseViewHolder {

    public BaseRowHolder(ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (PreferenceHolder.defaultPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
            throw null;
        }
    }

    public abstract void bind(SettingsItem item, boolean isLastRow);

}
