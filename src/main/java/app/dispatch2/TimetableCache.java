/*
 * Pairs a race id with a list of items. Both fields define equality, the hash and the string form.
 */
package app.dispatch2;

import java.util.List;

import runtime.Intrinsics;

public final class TimetableCache {
    public final List items;
    public final long raceId;

    public TimetableCache(long raceId, List list) {
        // items must be non-null and is held by reference, so changing the list afterwards changes
        // this cache's equality and hash.
        Intrinsics.checkNotNullParameter("items", list);
        this.raceId = raceId;
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimetableCache)) {
            return false;
        }
        TimetableCache timetableCache = (TimetableCache) obj;
        // A cheap id comparison runs before the list comparison.
        if (this.raceId != timetableCache.raceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, timetableCache.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: raceId 2 and an items hash of 5 give 2 * 31 + 5 = 67.
        return this.items.hashCode() + (Long.hashCode(this.raceId) * 31);
    }

    public final String toString() {
        return "TimetableCache(raceId=" + this.raceId + ", items=" + this.items + ")";
    }
}
