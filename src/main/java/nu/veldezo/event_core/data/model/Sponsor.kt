package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A sponsor of an event. */
data class Sponsor(
    val id: Long,
    val name: String,
    val url: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
)

/** A group of an event's sponsors (e.g. main sponsors, partners), in the order the organiser gave. */
data class SponsorCategory(
    val id: Long,
    val name: String,
    val sponsors: List<Sponsor> = emptyList(),
)

/** A notification an event sent to its followers. */
data class Notification(
    val id: String,
    val title: String? = null,
    val text: String? = null,
    @Json(name = "published_at") val publishedAt: ZonedDateTime? = null,
)
