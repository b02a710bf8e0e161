package nu.veldezo.event_core.data.model

import app.dispatch2.EventFilter
import java.time.ZonedDateTime

/** All events, unfiltered. */
object DefaultEventFilterPreset : EventFilterPreset(EventFilter(null, null, null, null, null, null, null, 0))

/** Events from now on. */
object UpcomingEventFilterPreset : EventFilterPreset(EventFilter(null, null, ZonedDateTime.now(), null, null, null, null, 0))
