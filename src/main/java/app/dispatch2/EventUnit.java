/*
 * Value pairing a distance unit type with an integer resource id for its display name. Equality
 * and hashing use both fields.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.UnitDistance;

import runtime.Intrinsics;

public final class EventUnit {
    public final int nameRes;
    public final UnitType type;

    public EventUnit(UnitDistance unitDistance, int nameRes) {
        // type must be non-null, because hashCode dereferences it without a check.
        Intrinsics.checkNotNullParameter("type", unitDistance);
        this.type = unitDistance;
        this.nameRes = nameRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventUnit)) {
            return false;
        }
        EventUnit eventUnit = (EventUnit) obj;
        if (!Intrinsics.areEqual(this.type, eventUnit.type) || this.nameRes != eventUnit.nameRes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: nameRes 5 and a type hash of 2 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.nameRes) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "EventUnit(type=" + this.type + ", nameRes=" + this.nameRes + ")";
    }
}
