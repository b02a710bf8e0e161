package app.dispatch2

/** The participants of an event, as fetched together. */
data class ParticipantsCache(val eventId: Long, val participants: List<*>)
