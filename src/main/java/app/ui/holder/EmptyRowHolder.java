/*
 * Holds a spacer row that displays no data; bind only checks that the item is a Spacer and throws
 * ClassCastException otherwise.
 */
package app.ui.holder;

import app.dispatch2.SettingsItem;
import app.dispatch2.Spacer;

import androidx.viewbinding.ViewBinding;

public final class EmptyRowHolder extends BaseRowHolder
{

    public EmptyRowHolder(ViewBinding binding) {
        super(binding);
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow)
    {
        Spacer spacer = (Spacer) item;
    }

}
