/*
 * Holds a filter key paired with any value, and defines equality and hashing over both so two
 * items can be compared or used as map or set keys.
 */
package app.eventfilter;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey;

import kotlin.jvm.internal.Intrinsics;

public final class EventFilterItem<T> {
    public final EventFilterKey key;

    public final Object value;

    public EventFilterItem(EventFilterKey eventFilterKey, Object obj) {
        Intrinsics.checkNotNullParameter(eventFilterKey, "key");
        this.key = eventFilterKey;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventFilterItem)) {
            return false;
        }
        EventFilterItem eventFilterItem = (EventFilterItem) obj;
        // Keys match only when they are the same instance. Values use a null-safe equals, so two
        // null values count as equal.
        if (this.key != eventFilterItem.key || !Intrinsics.areEqual(this.value, eventFilterItem.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the key hash times 31 plus the value hash, with 0 for a null value. For
        // example, a key hash of 2 and a null value give 62.
        int hashCode = this.key.hashCode() * 31;
        Object obj = this.value;
        int valueHashCode;
        if (obj == null) {
            valueHashCode = 0;
        } else {
            valueHashCode = obj.hashCode();
        }
        return hashCode + valueHashCode;
    }

    public final String toString() {
        return "EventFilterItem(key=" + this.key + ", value=" + this.value + ")";
    }
}
