/*
 * Settings list item for a toggle: an optional icon, the current on or off value and a required
 * SettingsSwitchAction, compared by all three, with the action compared by reference.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;

public final class SwitchRemote implements SettingsItem {
    public final SettingsSwitchAction action;
    public final boolean currentValue;
    public final Integer iconResId;

    public SwitchRemote(Integer num, boolean currentValue, SettingsSwitchAction settingsSwitchAction) {
        // Only the action is checked; iconResId may be null.
        Intrinsics.checkNotNullParameter(settingsSwitchAction, "action");
        this.iconResId = num;
        this.currentValue = currentValue;
        this.action = settingsSwitchAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchRemote)) {
            return false;
        }
        SwitchRemote switchRemote = (SwitchRemote) obj;
        if (!Intrinsics.areEqual(this.iconResId, switchRemote.iconResId)) {
            return false;
        }
        if (this.currentValue != switchRemote.currentValue) {
            return false;
        }
        return this.action == switchRemote.action;
    }

    public int hashCode() {
        Integer num = this.iconResId;
        // A null iconResId counts as 0; the icon and current value are combined with factor 31
        // before the action's hash is added.
        return this.action.hashCode() + g.i_2.d(this.currentValue, (num == null ? 0 : num.hashCode()) * 31, 31);
    }

    public String toString() {
        return "SwitchRemote(iconResId=" + this.iconResId + ", currentValue=" + this.currentValue + ", action=" + this.action + ")";
    }
}
