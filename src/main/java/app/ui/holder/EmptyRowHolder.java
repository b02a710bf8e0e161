package app.ui.holder;

import app.dispatch2.PreferenceBackupRequest;
import app.dispatch2.Spacer;

import s6.a;

/**
 * Spacer row. There is nothing to bind, and the cast only checks the item type.
 */
public final class EmptyRowHolder extends BaseRowHolder
{

    public EmptyRowHolder(a binding) {
        super(binding);
    }

    @Override
    public void bind(PreferenceBackupRequest item, boolean isLastRow)
    {
        Spacer spacer = (Spacer) item;
    }

}
