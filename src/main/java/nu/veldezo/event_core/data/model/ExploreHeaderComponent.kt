package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/** The head of the explore screen: the event shown, with its time frame. */
data class ExploreHeaderComponent(
    @JvmField val eventId: Long,
    @JvmField val title: String,
    @JvmField val start: ZonedDateTime?,
    @JvmField val end: ZonedDateTime?,
)
