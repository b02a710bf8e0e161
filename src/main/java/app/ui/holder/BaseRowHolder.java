package app.ui.holder;

import recycler.BaseViewHolder;

import app.dispatch2.PreferenceBackupRequest;

import s6.a;

import je.d_2;

import prefs.PreferenceHolder;

/**
 * Base for settings rows. Each subclass binds one item type and is told whether it is the last
 * row.
 */
public abstract class BaseRowHolder extends BaseViewHolder {

    public BaseRowHolder(a binding) {
        super(binding.b());
        d_2.h("binding", binding);
        // Construction requires PreferenceHolder.defaultPreferences to be set. If it is not, the
        // constructor throws.
        if (PreferenceHolder.defaultPreferences == null) {
            d_2.V("defaultPreferences");
            throw null;
        }
    }

    public abstract void bind(PreferenceBackupRequest item, boolean isLastRow);

}
