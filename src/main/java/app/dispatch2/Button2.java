/*
 * Settings list item for a button, made of an optional icon resource id and a required
 * SettingsButtonAction, compared by value.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.SettingsButtonAction;

public final class Button2 implements SettingsItem {
    public final SettingsButtonAction action;
    public final Integer iconResId;

    public Button2(Integer num, SettingsButtonAction settingsButtonAction) {
        // Only the action is checked; iconResId may be null.
        Intrinsics.checkNotNullParameter(settingsButtonAction, "action");
        this.iconResId = num;
        this.action = settingsButtonAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Button2)) {
            return false;
        }
        Button2 button2 = (Button2) obj;
        if (!Intrinsics.areEqual(this.iconResId, button2.iconResId)) {
            return false;
        }
        // The action is compared by reference (==), not with equals.
        return this.action == button2.action;
    }

    public int hashCode() {
        Integer num = this.iconResId;
        // A null icon adds 0, so the hash then comes from the action alone.
        return this.action.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    public String toString() {
        return "Button(iconResId=" + this.iconResId + ", action=" + this.action + ")";
    }
}
