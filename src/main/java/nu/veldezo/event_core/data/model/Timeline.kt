package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** An event's timeline: its updates, newest first. */
data class Timeline(
    @JvmField @Json(name = "event_id") val eventId: Long,
    @JvmField val updates: List<TimelineUpdate> = emptyList(),
)

/**
 * One update of a timeline: a message or an article of the organiser, or a participant's start, passing
 * or finish ([type] "message", "article", "participant_started", "participant_passed", "participant_finished").
 */
data class TimelineUpdate(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
    @JvmField @Json(name = "participant_id") val participantId: Long? = null,
    @JvmField @Json(name = "article_id") val articleId: Long? = null,
    @JvmField @Json(name = "published_at") val publishedAt: ZonedDateTime? = null,
    /** The participant of a participant update, whose follow state its button shows (DispatchLambda 22). */
    @JvmField @Json(name = "participant") val profileState: Participant? = null,
)
