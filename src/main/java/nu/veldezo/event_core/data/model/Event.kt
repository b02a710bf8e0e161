package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** An event as the REST API sends it. */
data class Event(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val sport: Sport? = null,
    @JvmField @Json(name = "start_date") val startDate: ZonedDateTime? = null,
    @JvmField @Json(name = "end_date") val endDate: ZonedDateTime? = null,
    @JvmField val country: String? = null,
    @JvmField val city: String? = null,
    @JvmField @Json(name = "image_url") val imageUrl: String? = null,
    @JvmField @Json(name = "is_favourite") val isFavourite: Boolean = false,
    @JvmField val features: List<nu.veldezo.event_core.global.Feature>? = null,
    /** The event's brand colours ("#RRGGBB"); the app's own without them. */
    @JvmField @Json(name = "primary_color") val primaryColor: String? = null,
    @JvmField @Json(name = "secondary_color") val secondaryColor: String? = null,
    @JvmField val description: String? = null,
    /** The promo images and their titles that the image overlay shows on the timeline and the tracking map. */
    @JvmField @Json(name = "timeline_image") val timelineImage: String? = null,
    @JvmField @Json(name = "timeline_title") val timelineTitle: String? = null,
    @JvmField @Json(name = "timeline_subtitle") val timelineSubtitle: String? = null,
    @JvmField @Json(name = "tracking_image") val trackingImage: String? = null,
    @JvmField @Json(name = "tracking_title") val trackingTitle: String? = null,
    @JvmField @Json(name = "tracking_subtitle") val trackingSubtitle: String? = null,
) {
    /** The event's sports (its one sport, when it has one). */
    val sports: List<Sport> get() = listOfNotNull(sport)
}

/** One section of the events overview. */
data class OverviewSection(
    @JvmField val title: String? = null,
    @JvmField val events: List<Event> = emptyList(),
)

data class SportCount(val sport: Sport, val count: Int)

data class CountryCount(val country: String, val count: Int)

/** The events overview (sections today / upcoming / finished, plus counts by sport and country). */
data class MireRia(
    @JvmField val id: Int = 0,
    @JvmField val sports: List<SportCount>? = null,
    @JvmField @Json(name = "primary_section") val primarySection: OverviewSection = OverviewSection(),
    @JvmField @Json(name = "secondary_section") val secondarySection: OverviewSection = OverviewSection(),
    @JvmField @Json(name = "tertiary_section") val tertiarySection: OverviewSection = OverviewSection(),
    @JvmField val countries: List<CountryCount>? = null,
    @JvmField val today: List<Event>? = null,
    @JvmField val upcoming: List<Event>? = null,
    @JvmField val finished: List<Event>? = null,
)

/** What the app starts with: an event's home, the events list or the events overview. */
abstract class StartupState {
    data class EventApp(val event: Event) : StartupState()

    companion object {
        /** No event to show: the events list (a white label app). */
        val StartupIdle: StartupState get() = app.dispatch2.StartupIdle.instance

        /** No event to show: the events overview. */
        val StartupComplete: StartupState get() = app.dispatch2.StartupComplete.instance
    }
}
