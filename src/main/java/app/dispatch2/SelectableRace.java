/*
 * Pairs a Race with a selected flag as a value compared and hashed by both.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Race;

public final class SelectableRace {
    public final Race race;
    public final boolean selected;

    public SelectableRace(Race race, boolean selected) {
        // race is stored without a null check.
        this.race = race;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableRace)) {
            return false;
        }
        SelectableRace selectableRace = (SelectableRace) obj;
        if (!Intrinsics.areEqual(this.race, selectableRace.race)) {
            return false;
        }
        return this.selected == selectableRace.selected;
    }

    public int hashCode() {
        // race must be non-null here, because race.hashCode() is called directly, while equals
        // accepts null races through areEqual.
        return Boolean.hashCode(this.selected) + (this.race.hashCode() * 31);
    }

    public String toString() {
        return "SelectableRace(race=" + this.race + ", selected=" + this.selected + ")";
    }
}
