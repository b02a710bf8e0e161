package app.dispatch2

/** The shortcuts of an event, as fetched together. */
data class ShortcutList(val eventId: Long, val items: List<*>)
