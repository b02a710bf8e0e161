/*
 * Pairs a sport with its selected flag and compares items by sport identity and flag. It is the
 * row model that SportAdapter binds.
 */
package app.eventfilter;

import nu.veldezo.event_core.data.model.Sport;

import kotlin.jvm.internal.Intrinsics;

public final class SportItem {
    public final Sport sport;

    public final boolean isSelected;

    public SportItem(Sport sport, boolean isSelected) {
        Intrinsics.checkNotNullParameter(sport, "sport");
        this.sport = sport;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportItem)) {
            return false;
        }
        SportItem sportItem = (SportItem) obj;
        if (this.sport != sportItem.sport || this.isSelected != sportItem.isSelected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the sport hash times 31 plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false. For example, a sport hash of 1 with true gives 1262.
        return Boolean.hashCode(this.isSelected) + (this.sport.hashCode() * 31);
    }

    public final String toString() {
        return "SportItem(sport=" + this.sport + ", isSelected=" + this.isSelected + ")";
    }
}
