package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A sponsor of an event. */
data class Sponsor(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val url: String? = null,
    @JvmField @Json(name = "image_url") val imageUrl: String? = null,
)

/** A group of an event's sponsors (e.g. main sponsors, partners), in the order the organiser gave. */
data class SponsorCategory(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val sponsors: List<Sponsor> = emptyList(),
)

/** A notification an event sent to its followers. */
data class Notification(
    @JvmField val id: String,
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
    @JvmField @Json(name = "published_at") val publishedAt: ZonedDateTime? = null,
    /** The link the notification opens (a deep link of the app). */
    @JvmField val url: String? = null,
)
