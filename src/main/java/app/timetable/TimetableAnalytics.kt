package app.timetable

import app.analytics.Analytics
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Event

/** The analytics of the timetable screen, which also tells the event it is shown for. */
class TimetableAnalytics(val analytics: Analytics) {
    /** The event loaded at the start. */
    fun currentEvent(): Event? = AppFlags.currentEvent
}
