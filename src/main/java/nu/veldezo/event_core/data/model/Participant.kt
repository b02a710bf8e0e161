package nu.veldezo.event_core.data.model

import app.dispatch2.GpsDisabledStatus
import app.dispatch2.GpsEnabledStatus
import app.dispatch2.ParticipantStats
import com.squareup.moshi.Json
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import nu.veldezo.shared.data.model.Gender
import routes.Route
import ui.StatusIndicator

/** A timing loop of a race. */
data class TimingLoop(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val type: TimingLoopType? = null,
    @JvmField val distance: Double? = null,
)

data class Race(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField @Json(name = "event_id") val eventId: Long? = null,
    @JvmField val start: ZonedDateTime? = null,
    @JvmField val distance: Double? = null,
    @JvmField val state: RaceState? = null,
    @JvmField val sport: Sport? = null,
    @JvmField val timelines: List<TimingLoop>? = null,
    @JvmField @Json(name = "start_type") val startType: RaceStartType = RaceStartType.GUNTIME,
    @JvmField val statistics: RaceStats? = null,
    @JvmField val route: Route? = null,
    @JvmField @Json(name = "has_gps_timelines") val hasGpsTimelines: Boolean = false,
    @JvmField @Json(name = "register_url") val registerUrl: String? = null,
    @JvmField @Json(name = "trigger_type") val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    @JvmField @Json(name = "average_speed") val averageSpeed: Double = 0.0,
) {
    /** The race's id, as the participant search reads it. */
    val uid: Long get() = id

    /** The start time, as the timetable reads it. */
    val startTime: ZonedDateTime? get() = start

    /** The race's timing loops, as the GPS tracking and the replay read them. */
    val timingLoops: List<TimingLoop> get() = timelines.orEmpty()
}

/** A participant passing a timing loop. */
data class LivePassing(
    @JvmField @Json(name = "participant_id") val participantId: Long,
    @JvmField @Json(name = "race_id") val raceId: Long,
    @JvmField val timeline: TimingLoop,
    @JvmField @Json(name = "timeline_name") val timelineName: String? = null,
    @JvmField @Json(name = "passing_time") val passingTime: ZonedDateTime? = null,
    @JvmField val speed: Double? = null,
    @JvmField val lap: Int? = null,
    @JvmField @Json(name = "chip_code") val chipCode: String? = null,
    @JvmField val participant: Participant? = null,
    @JvmField @Json(name = "distance_from_start") val distanceFromStart: Double = 0.0,
    @JvmField @Json(name = "delayed_time") val delayedTime: Duration? = null,
) {
    /** The loop's name, as the participant's last passing shows it. */
    val value: String? get() = timelineName ?: timeline.name

    /** When the loop was passed. */
    val time: ZonedDateTime? get() = passingTime

    /** The time from the participant's start to this passing; null without either. */
    val duration: Duration? get() = participant?.start?.let { start -> passingTime?.let { Duration.between(start, it) } }
}

data class Participant(
    @JvmField val id: Long,
    @JvmField @Json(name = "first_name") val firstName: String? = null,
    @JvmField @Json(name = "last_name") val lastName: String? = null,
    @JvmField @Json(name = "start_number") val startNumber: String? = null,
    @JvmField @Json(name = "event_id") val eventId: Long? = null,
    @JvmField @Json(name = "race_id") val raceId: Long = 0,
    @JvmField val state: ParticipantState? = null,
    @JvmField @Json(name = "is_following") val isFollowing: Boolean = false,
    @JvmField @Json(name = "can_be_followed") val canBeFollowed: Boolean = true,
    @JvmField @Json(name = "gps_enabled") val gpsEnabled: Boolean = false,
    @JvmField @Json(name = "passings") val cyrato: List<LivePassing> = emptyList(),
    @JvmField @Json(name = "chip_code") val chipCode: String? = null,
    @JvmField val start: ZonedDateTime? = null,
    @JvmField @Json(name = "ranking_start") val rankingStart: ZonedDateTime? = null,
    @JvmField @Json(name = "finish_time") val finishTime: ZonedDateTime? = null,
    @JvmField @Json(name = "race_distance") val raceDistance: Double = 0.0,
    @JvmField @Json(name = "current_position") val currentPosition: Int? = null,
    @JvmField val gender: Gender? = null,
    @JvmField val positions: Positions? = null,
    @JvmField val speed: Double = 0.0,
    @JvmField @Json(name = "is_linked_participant") val isLinkedParticipant: Boolean = false,
    @JvmField val profile: ParticipantProfile? = null,
    @JvmField val event: ParticipantEvent? = null,
    @JvmField val race: Race? = null,
    @JvmField @Json(name = "last_passing") val lastPassing: LastPassing? = null,
    @JvmField @Json(name = "paused_at") val pausedAt: ZonedDateTime? = null,
    @JvmField val order: Int? = null,
    @JvmField @Json(name = "tracx_plus") val tracxPlus: Boolean? = null,
    /** A participant who keeps their details to themself: the detail sheet shows no live tracking info for them. */
    @JvmField val hidden: Boolean = false,
) {
    /** When the participant started, as the detail's during page shows it: its start, else its first passing (the start loop). */
    @JvmField
    val startTime: ZonedDateTime? = start ?: cyrato.firstOrNull()?.time

    /** Whether the map can show the participant: they are tracked by GPS or have passed a loop. */
    @JvmField
    val isTrackingAvailable: Boolean = gpsEnabled || cyrato.isNotEmpty()

    /** The name shown for the participant. */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /** The participant's positions, as the detail sheet's stats show them. */
    val participantStats: Positions? get() = positions

    /** The current position as shown, e.g. "12"; null while the participant has none. */
    val positionText: String? get() = currentPosition?.toString()

    /** Whether the participant is racing now (paused too). */
    val isLive: Boolean get() = state?.raceState == RaceState.DURING

    /** The name, as the tracking map's card refreshes it. */
    fun name(): String = name

    /** The stats now: the seconds since the start, up to the finish once there is one; 0 before the start. */
    fun stats(): ParticipantStats =
        ParticipantStats(this, start?.let { Duration.between(it, finishTime ?: ZonedDateTime.now()).seconds.coerceAtLeast(0) } ?: 0)

    /** The race time as the GPS timer shows it, up to the finish once there is one; [withHours] always shows the hours. */
    fun createResult(withHours: Boolean): String =
        kotlin.reflect.jvm.internal.impl.types.c_2.j(Duration.ofSeconds(stats().duration), false, withHours)

    /** The name on the tracking map's card. */
    fun displayName(): String = name

    /** The start number ("bib"); empty while the participant has none. */
    fun bib(): String = startNumber.orEmpty()

    /** The line under the name on the tracking map's card: the current position; empty while there is none. */
    fun club(): String = positionText.orEmpty()

    /** Whether the participant paused its race. */
    val isPaused: Boolean get() = state == ParticipantState.PAUSED

    /** The GPS status the tracking map's card shows: on while the participant shares its position, else off. */
    fun status(): StatusIndicator = if (gpsEnabled) GpsEnabledStatus.gpsEnabled else GpsDisabledStatus.gpsDisabled

    /** The same status, under the name the participant list's visibility toggler reads it. */
    fun gpsStatus(): StatusIndicator = status()

    /** The stats now, under the name the participant list's progress poller reads them. */
    fun currentStats(): ParticipantStats = stats()
}

/** The participants a profile follows. */
data class FollowingResponse(
    @JvmField val following: List<Participant> = emptyList(),
)

data class EventSettings(
    @JvmField val newsletter: Boolean? = null,
    @JvmField @Json(name = "general_updates") val generalUpdates: Boolean? = null,
    @JvmField @Json(name = "live_tracking_updates") val liveTrackingUpdates: Boolean? = null,
    @JvmField @Json(name = "manage_cookie") val manageCookie: String? = null,
    /** The role the profile takes in events (participant, supporter, volunteer). */
    @JvmField val role: String? = null,
)

data class Profile(
    @JvmField val id: Long,
    @JvmField @Json(name = "first_name") val firstName: String? = null,
    @JvmField @Json(name = "last_name") val lastName: String? = null,
    @JvmField val email: String? = null,
    @JvmField @Json(name = "avatar_url") val avatarUrl: String? = null,
    @JvmField @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    @JvmField val participant: Participant? = null,
    @JvmField @Json(name = "following_count") val followingCount: Int = 0,
    @JvmField @Json(name = "followers_count") val followersCount: Int = 0,
    /** The events the profile takes part in. */
    @JvmField val events: List<Event>? = null,
    @JvmField @Json(name = "start_number") val startNumber: String? = null,
    @JvmField @Json(name = "date_of_birth") val dateOfBirth: LocalDate? = null,
    @JvmField val country: String? = null,
    @JvmField val pincode: String? = null,
    @JvmField val gender: Gender? = null,
    @JvmField @Json(name = "is_private") val isPrivate: Boolean = false,
    @JvmField val newsletter: Boolean = false,
)

/** A profile with a first name counts as complete (as `ProfileRepository.checkIfProfileIsCompleted` asks). */
val Profile.hasCompletedProfile: Boolean get() = !firstName.isNullOrBlank()

/** A participant's time at a timing loop of the race, counted from the first passing. */
data class Split(
    @JvmField val timeline: Long,
    @JvmField val name: String? = null,
    @JvmField val distance: Double? = null,
    @JvmField @Json(name = "time") val timeMillis: Long,
)

/** A participant whose data changed since a given time. */
data class ParticipantChange(
    @JvmField @Json(name = "participant_id") val participantId: Long,
)

/** The stored filter of a ranking. */
data class RankingFilter(
    @JvmField val rankingId: Long,
    @JvmField val eventId: Long,
    @JvmField val name: String? = null,
    @JvmField val parameters: Map<String, String?> = emptyMap(),
)

data class Poi(
    @JvmField val id: Long,
    @JvmField val name: String? = null,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) : android.os.Parcelable {
    // A selected point of interest travels in a fragment result's bundle (the tracking map's key_selected_poi).
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Poi> {
            override fun createFromParcel(source: android.os.Parcel) =
                Poi(source.readLong(), source.readString(), source.readDouble(), source.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<Poi>(size)
        }
    }
}

/** The points of interest of an event's race. */
data class PoiCache(
    @JvmField val eventId: Long,
    @JvmField val raceId: Long = 0,
    @JvmField val pois: List<Poi> = emptyList(),
)

/** A GPS tracking session's state. */
enum class GpsSessionState {
    Started,
    Paused,
}

/** The distance around a place that the events filter searches. */
data class EventFilterRadius(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val distance: Int,
)

/** Which clock a ranking orders by. */
enum class TimingType {
    @Json(name = "chiptime") CHIPTIME,
    @Json(name = "racetime") RACETIME,
    @Json(name = "guntime") GUNTIME,
}

/** A ranking of a race (overall, or by category). */
data class Ranking(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField @Json(name = "race_id") val raceId: Long,
    @JvmField val status: RankingStatus,
    @JvmField val filterable: Boolean,
    @JvmField @Json(name = "timing_type") val timingType: TimingType,
)

/** A page of a ranking: its participants in ranking order, and the address of the next page. */
data class RankingPagedCollection(
    @JvmField val items: List<Participant> = emptyList(),
    @JvmField val offset: Long = 0,
    @JvmField val total: Int = 0,
    @JvmField val next: String? = null,
    @JvmField val pagination: RankingPagination? = null,
)

/** Where a ranking page's neighbours are. */
data class RankingPagination(@JvmField val links: RankingPageLinks? = null)

/** The addresses of the previous and the next page of a ranking; null at either end. */
data class RankingPageLinks(@JvmField val previous: String? = null, @JvmField val next: String? = null)

data class Address(
    @JvmField val street: String? = null,
    @JvmField @Json(name = "postal_code") val postalCode: String? = null,
    @JvmField val city: String? = null,
    @JvmField val country: String? = null,
)

data class SocialLink(
    @JvmField val type: String,
    @JvmField val url: String,
)

/** How to reach an event's organiser. */
data class ContactInfo(
    @JvmField val id: Long,
    @JvmField val description: String? = null,
    @JvmField val address: Address? = null,
    @JvmField @Json(name = "phone_number") val phoneNumber: String? = null,
    @JvmField @Json(name = "email_address") val emailAddress: String? = null,
    @JvmField val website: String? = null,
    @JvmField @Json(name = "social_links") val socialLinks: List<SocialLink> = emptyList(),
)

/** A participant's positions in the rankings: overall, by gender and by category. */
data class Positions(
    @JvmField val overall: Int? = null,
    @JvmField val gender: Int? = null,
    @JvmField val category: Int? = null,
)

/** The latest passing of a participant: the loop's value, the time and the duration since the start. */
data class LastPassing(
    @JvmField val value: String? = null,
    @JvmField val time: ZonedDateTime? = null,
    @JvmField val duration: Duration? = null,
)

/** The profile a participant is linked to, as a participant carries it. */
data class ParticipantProfile(
    @JvmField val id: Long,
    @JvmField @Json(name = "avatar_url") val avatarUrl: String? = null,
)

/** The event a participant takes part in, as a participant carries it. */
data class ParticipantEvent(
    @JvmField val id: Long,
    @JvmField val name: String? = null,
)

/** A race's numbers: participants registered, started, running, finished, and its fastest and average times. */
data class RaceStats(
    @JvmField val registered: Int? = null,
    @JvmField val started: Int? = null,
    @JvmField val running: Int? = null,
    @JvmField val finished: Int? = null,
    @JvmField val fastest: Duration? = null,
    @JvmField val average: Duration? = null,
)
