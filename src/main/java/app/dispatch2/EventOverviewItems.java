package app.dispatch2;

import nu.veldezo.event_core.data.model.MireRia;

import runtime.Intrinsics;

/**
 * List item wrapping one MireRia; two items are equal exactly when their overviews are
 * equal.
 */
public final class EventOverviewItems extends ListItem {

    public final MireRia mireRia;

    public EventOverviewItems(MireRia mireRia) {
        this.mireRia = mireRia;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventOverviewItems)) {
            return false;
        }
        EventOverviewItems eventOverviewItems = (EventOverviewItems) obj;
        if (!Intrinsics.areEqual(this.mireRia, eventOverviewItems.mireRia)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to mireRia, so it needs a non-null overview.
        return this.mireRia.hashCode();
    }

    public final String toString() {
        return "EventOverviewItems(mireRia=" + this.mireRia + ")";
    }
}
