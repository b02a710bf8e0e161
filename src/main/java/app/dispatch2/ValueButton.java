/*
 * Settings entry that holds a display string tied to a SettingsButtonAction. Both must be
 * non-null, and together they define equality.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.SettingsButtonAction;

import runtime.Intrinsics;

public final class ValueButton implements SettingsItem {
    public final SettingsButtonAction action;
    public final String value;

    public ValueButton(String str, SettingsButtonAction settingsButtonAction) {
        Intrinsics.checkNotNullParameter("value", str);
        Intrinsics.checkNotNullParameter("action", settingsButtonAction);
        this.value = str;
        this.action = settingsButtonAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueButton)) {
            return false;
        }
        ValueButton valueButton = (ValueButton) obj;
        // action is compared by reference with ==. Two buttons are equal only when they hold the
        // same action object and equal value strings.
        if (Intrinsics.areEqual(this.value, valueButton.value) && this.action == valueButton.action) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: a value hash of 3 and an action hash of 4 give 3 * 31 + 4 = 97.
        return this.action.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "ValueButton(value=" + this.value + ", action=" + this.action + ")";
    }
}
