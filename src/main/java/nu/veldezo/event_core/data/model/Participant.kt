package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A timing loop of a race. */
data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType? = null,
    val distance: Double? = null,
)

data class Race(
    val id: Long,
    val name: String,
    @Json(name = "event_id") val eventId: Long? = null,
    val start: ZonedDateTime? = null,
    val distance: Double? = null,
    val state: RaceState? = null,
    val sport: Sport? = null,
    val timelines: List<TimingLoop>? = null,
) {
    /** The race's id, as the participant search reads it. */
    val uid: Long get() = id

    /** The start time, as the timetable reads it. */
    val startTime: ZonedDateTime? get() = start
}

/** A participant passing a timing loop. */
data class LivePassing(
    @Json(name = "participant_id") val participantId: Long,
    @Json(name = "race_id") val raceId: Long,
    val timeline: Long,
    @Json(name = "timeline_name") val timelineName: String? = null,
    @Json(name = "passing_time") val passingTime: ZonedDateTime? = null,
    val speed: Double? = null,
    val lap: Int? = null,
)

data class Participant(
    val id: Long,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "start_number") val startNumber: String? = null,
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "race_id") val raceId: Long = 0,
    val state: ParticipantState? = null,
    @Json(name = "is_following") val isFollowing: Boolean = false,
    @Json(name = "can_be_followed") val canBeFollowed: Boolean = true,
    @Json(name = "gps_enabled") val gpsEnabled: Boolean = false,
    @Json(name = "passings") val cyrato: List<LivePassing> = emptyList(),
) {
    /** The name shown for the participant. */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}

/** The participants a profile follows. */
data class FollowingResponse(
    val following: List<Participant> = emptyList(),
)

data class EventSettings(
    val newsletter: Boolean? = null,
    @Json(name = "general_updates") val generalUpdates: Boolean? = null,
    @Json(name = "live_tracking_updates") val liveTrackingUpdates: Boolean? = null,
    @Json(name = "manage_cookie") val manageCookie: String? = null,
)

data class Profile(
    val id: Long,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    val email: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    val participant: Participant? = null,
    @Json(name = "following_count") val followingCount: Int = 0,
    @Json(name = "followers_count") val followersCount: Int = 0,
    /** The events the profile takes part in. */
    val events: List<Event>? = null,
    @Json(name = "start_number") val startNumber: String? = null,
)

/** A participant's time at a timing loop of the race, counted from the first passing. */
data class Split(
    val timeline: Long,
    val name: String? = null,
    val distance: Double? = null,
    @Json(name = "time") val timeMillis: Long,
)

/** A participant whose data changed since a given time. */
data class ParticipantChange(
    @Json(name = "participant_id") val participantId: Long,
)

/** The stored filter of a ranking. */
data class RankingFilter(
    val rankingId: Long,
    val eventId: Long,
    val name: String? = null,
    val parameters: Map<String, String?> = emptyMap(),
)

data class Poi(
    val id: Long,
    val name: String? = null,
    val latitude: Double,
    val longitude: Double,
)

/** The points of interest of an event's race. */
data class PoiCache(
    val eventId: Long,
    val raceId: Long = 0,
    val pois: List<Poi> = emptyList(),
)

/** A GPS tracking session's state. */
enum class GpsSessionState {
    Started,
    Paused,
}

/** The distance around a place that the events filter searches. */
data class EventFilterRadius(
    val latitude: Double,
    val longitude: Double,
    val distance: Int,
)

/** Which clock a ranking orders by. */
enum class TimingType {
    @Json(name = "chiptime") CHIPTIME,
    @Json(name = "racetime") RACETIME,
    @Json(name = "guntime") GUNTIME,
}

/** A ranking of a race (overall, or by category). */
data class Ranking(
    val id: Long,
    val name: String,
    @Json(name = "race_id") val raceId: Long,
    val status: RankingStatus,
    val filterable: Boolean,
    @Json(name = "timing_type") val timingType: TimingType,
)

/** A page of a ranking: its participants in ranking order, and the address of the next page. */
data class RankingPagedCollection(
    val items: List<Participant> = emptyList(),
    val offset: Long = 0,
    val total: Int = 0,
    val next: String? = null,
)

data class Address(
    val street: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    val city: String? = null,
    val country: String? = null,
)

data class SocialLink(
    val type: String,
    val url: String,
)

/** How to reach an event's organiser. */
data class ContactInfo(
    val id: Long,
    val description: String? = null,
    val address: Address? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "email_address") val emailAddress: String? = null,
    val website: String? = null,
    @Json(name = "social_links") val socialLinks: List<SocialLink> = emptyList(),
)
