/*
 * Forwards a settings switch toggle to the owning holder's callback as the item's action plus the
 * new checked state. The kind given at construction decides the casts: 1 means a SwitchRowHolder
 * with a SwitchNotification, and any other value means a SwitchItemHolder with a SwitchRemote.
 */
package app.ui.holder;

import android.widget.CompoundButton;

import app.dispatch2.SettingsItem;
import app.dispatch2.SwitchNotification;
import app.dispatch2.SwitchRemote;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must match the holder and item passed in, or the first toggle throws ClassCastException.
     */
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
            case 1: {
                SwitchRowHolder holder = (SwitchRowHolder) this.holder;
                SwitchNotification item = (SwitchNotification) this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                holder.callback.invoke(item.action, isChecked);
                return;
            }
            default: {
                SwitchItemHolder holder = (SwitchItemHolder) this.holder;
                SwitchRemote item = (SwitchRemote) this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                holder.callback.invoke(item.action, isChecked);
                return;
            }
        }
    }
}
