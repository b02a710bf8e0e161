package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** An event as the REST API sends it. */
data class Event(
    val id: Long,
    val name: String,
    val sport: Sport? = null,
    @Json(name = "start_date") val startDate: ZonedDateTime? = null,
    @Json(name = "end_date") val endDate: ZonedDateTime? = null,
    val country: String? = null,
    val city: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "is_favourite") val isFavourite: Boolean = false,
    val features: List<nu.veldezo.event_core.global.Feature>? = null,
    /** The event's brand colours ("#RRGGBB"); the app's own without them. */
    @Json(name = "primary_color") val primaryColor: String? = null,
    @Json(name = "secondary_color") val secondaryColor: String? = null,
)

/** One section of the events overview. */
data class OverviewSection(
    val title: String? = null,
    val events: List<Event> = emptyList(),
)

data class SportCount(val sport: Sport, val count: Int)

data class CountryCount(val country: String, val count: Int)

/** The events overview (sections today / upcoming / finished, plus counts by sport and country). */
data class MireRia(
    val id: Int = 0,
    val sports: List<SportCount>? = null,
    @Json(name = "primary_section") val primarySection: OverviewSection = OverviewSection(),
    @Json(name = "secondary_section") val secondarySection: OverviewSection = OverviewSection(),
    @Json(name = "tertiary_section") val tertiarySection: OverviewSection = OverviewSection(),
    val countries: List<CountryCount>? = null,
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
