package nu.veldezo.event_core.feature.events_filter_map.filter

/** The events filter sheet's rows, in their order: one row a key. */
enum class EventFilterKey { SPORT, COUNTRY, DATE, DISTANCE, STATE }
