/*
 * Settings list item for a toggle tied to a notification channel. It holds an optional icon, a
 * channel id, the current on or off value and a required SettingsSwitchAction. Equality checks all
 * four fields and compares the action by reference.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;

public final class SwitchNotification implements SettingsItem {
    public final SettingsSwitchAction action;
    public final boolean currentValue;
    public final String notificationChannelId;
    public final Integer iconResId;

    public SwitchNotification(Integer num, String notificationChannelId, boolean currentValue, SettingsSwitchAction settingsSwitchAction) {
        // Only the action is checked; iconResId and notificationChannelId may be null.
        Intrinsics.checkNotNullParameter(settingsSwitchAction, "action");
        this.iconResId = num;
        this.notificationChannelId = notificationChannelId;
        this.currentValue = currentValue;
        this.action = settingsSwitchAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchNotification)) {
            return false;
        }
        SwitchNotification switchNotification = (SwitchNotification) obj;
        if (!Intrinsics.areEqual(this.iconResId, switchNotification.iconResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationChannelId, switchNotification.notificationChannelId)) {
            return false;
        }
        if (this.currentValue != switchNotification.currentValue) {
            return false;
        }
        // The action is compared with ==, not equals.
        return this.action == switchNotification.action;
    }

    public int hashCode() {
        Integer num = this.iconResId;
        // A null iconResId counts as 0; the icon, channel id and current value are combined with
        // factor 31 before the action's hash is added last.
        return this.action.hashCode() + g.i_2.d(this.currentValue, s1.d_2.b(this.notificationChannelId, (num == null ? 0 : num.hashCode()) * 31, 31), 31);
    }

    public String toString() {
        return "SwitchNotification(iconResId=" + this.iconResId + ", notificationChannelId=" + this.notificationChannelId + ", currentValue=" + this.currentValue + ", action=" + this.action + ")";
    }
}
