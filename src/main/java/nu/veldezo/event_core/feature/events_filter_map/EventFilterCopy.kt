package nu.veldezo.event_core.feature.events_filter_map

import app.dispatch2.EventFilter

/** The filter with [query] in place of its own; every other field is kept (copy mask 0x7FD). */
internal fun EventFilter.copy(query: String?): EventFilter =
    EventFilter.`copy$default`(this, query, null, null, null, null, null, 0x7FD)
