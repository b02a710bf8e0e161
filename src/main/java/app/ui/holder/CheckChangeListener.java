package app.ui.holder;

import android.widget.CompoundButton;

import app.dispatch2.SettingsItem;
import app.dispatch2.SwitchNotification;
import app.dispatch2.SwitchRemote;

import je.d_2;

/**
 * One listener class serves both switch rows. The kind decides which holder and item types the
 * stored references are cast to.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final BaseRowHolder holder;
    public final SettingsItem item;

    public CheckChangeListener(BaseRowHolder holder, SettingsItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            // Kind 1 comes from SwitchRowHolder with a SwitchNotification.
            case 1: {
                SwitchRowHolder holder = (SwitchRowHolder) this.holder;
                SwitchNotification item = (SwitchNotification) this.item;
                d_2.h("this$0", holder);
                d_2.h("$item", item);
                holder.callback.invoke(item.action, isChecked);
                return;
            }
            // Any other kind (2 from SwitchItemHolder) expects a SwitchItemHolder and a
            // SwitchRemote. A mismatch throws ClassCastException.
            default: {
                SwitchItemHolder holder = (SwitchItemHolder) this.holder;
                SwitchRemote item = (SwitchRemote) this.item;
                d_2.h("this$0", holder);
                d_2.h("$item", item);
                holder.callback.invoke(item.action, isChecked);
                return;
            }
        }
    }
}
