package app.dispatch2

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.splitLabel

/** The time between two splits of a participant's race: from one's end to the next one's start. */
data class MellaRelStatsTransition(val endTime: ZonedDateTime?, val startTime: ZonedDateTime?) {
    fun label(): String = splitLabel(endTime, startTime)
}
