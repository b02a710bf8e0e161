/*
 * Settings list item for choosing the distance unit. It has the fixed preference key
 * "unit_distance", a fixed title string resource and a list of items from the caller.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import events.tracx.courseduduc.R;

import java.util.List;

public final class UnitSetting implements SettingsItem {
    public final List items;
    /**
     * prefsKey and title are the same for every instance, so equals and hashCode differ only by
     * items.
     */
    public final String prefsKey = "unit_distance";
    public final int title;

    public UnitSetting(List list) {
        this.title = R.string.settings_unit_distance;
        // Stored without a null check, but hashCode calls items.hashCode() directly, so the list
        // must be non-null.
        this.items = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitSetting)) {
            return false;
        }
        UnitSetting unitSetting = (UnitSetting) obj;
        if (!Intrinsics.areEqual(this.prefsKey, unitSetting.prefsKey)) {
            return false;
        }
        if (this.title != unitSetting.title) {
            return false;
        }
        return Intrinsics.areEqual(this.items, unitSetting.items);
    }

    public int hashCode() {
        return this.items.hashCode() + g.i_2.c(this.title, this.prefsKey.hashCode() * 31, 31);
    }

    public String toString() {
        return "Unit(prefsKey=" + this.prefsKey + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
