package nu.veldezo.event_core.feature.selfie_action

/** One event the selfie action view model posts; the sheet destructures it to its content. */
data class Event<out T>(val content: T)
