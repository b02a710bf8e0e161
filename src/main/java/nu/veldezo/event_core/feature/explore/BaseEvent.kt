package nu.veldezo.event_core.feature.explore

/** The events the explore screen lists. */
typealias BaseEvent = nu.veldezo.event_core.data.model.Event
