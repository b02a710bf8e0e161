package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A shortcut of an event: a link the organiser puts on the explore screen, in [position] order. */
data class Shortcut(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val description: String? = null,
    @JvmField val url: String? = null,
    @JvmField val position: Int = 0,
    @JvmField @Json(name = "published_from") val publishedFrom: ZonedDateTime? = null,
)

/** A continent, by the key the API names it with. */
enum class Continent(val key: String) {
    @Json(name = "africa") AFRICA("africa"),
    @Json(name = "asia") ASIA("asia"),
    @Json(name = "europe") EUROPE("europe"),
    @Json(name = "north_america") NORTH_AMERICA("north_america"),
    @Json(name = "oceania") OCEANIA("oceania"),
    @Json(name = "south_america") SOUTH_AMERICA("south_america"),
}
