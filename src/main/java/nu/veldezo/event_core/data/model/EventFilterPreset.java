package nu.veldezo.event_core.data.model;

import app.dispatch2.EventFilter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** A ready-made filter of the events map, chosen from its preset chips or passed as the `filterPreset` argument. */
public abstract class EventFilterPreset implements Serializable {
    public final EventFilter filter;

    protected EventFilterPreset(EventFilter filter) {
        this.filter = filter;
    }

    public static List<EventFilterPreset> presets() {
        return Arrays.asList(DefaultEventFilterPreset.INSTANCE, UpcomingEventFilterPreset.INSTANCE);
    }
}
