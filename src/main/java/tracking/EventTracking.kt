package tracking

import nu.veldezo.event_core.data.model.Event

/** The event that location tracking and its reports are about; null outside an event. */
object EventTracking {
    var current: Event? = null
        private set

    fun setEvent(event: Event?) {
        current = event
    }
}
