package app.chat.dao;

import nu.veldezo.event_core.data.model.Event;

/** Takes an event from Function1Adapter, in the callback its case picks. */
public interface EventHandler {
    void handlePrimary(Event event);

    void handleSecondary(Event event);

    void handleOther(Event event);
}
