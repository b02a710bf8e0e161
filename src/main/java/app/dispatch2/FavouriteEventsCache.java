/*
 * Holds a list of events under an integer id. Two caches are equal only when both the id and the
 * list contents match.
 */
package app.dispatch2;

import java.util.List;
import nu.veldezo.event_core.data.model.Event;

import runtime.Intrinsics;

public final class FavouriteEventsCache {
    public final List<Event> events;
    public final int id;

    public FavouriteEventsCache(List<Event> list, int id) {
        Intrinsics.checkNotNullParameter("events", list);
        this.id = id;
        // The list is kept as passed, so later changes to it alter equals and hashCode.
        this.events = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouriteEventsCache)) {
            return false;
        }
        FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
        // The cheap id check runs first, so lists are compared only when the ids match.
        if (this.id != favouriteEventsCache.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, favouriteEventsCache.events)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: id 3 and an events hash of 10 give 3 * 31 + 10 = 103.
        return this.events.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "FavouriteEventsCache(id=" + this.id + ", events=" + this.events + ")";
    }
}
