package nu.veldezo.event_core.feature.events_filter_map.filter

import java.time.ZonedDateTime

/** A date range of the events filter; a custom one is picked by the user. */
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val isCustom: Boolean = false,
) {
    val from: ZonedDateTime get() = start
    val to: ZonedDateTime get() = end
}
