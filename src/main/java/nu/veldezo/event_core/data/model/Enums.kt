package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import events.tracx.courseduduc.R

enum class Sport {
    @Json(name = "running") RUNNING,
    @Json(name = "cycling") CYCLING,
    @Json(name = "swimming") SWIMMING,
    @Json(name = "walking") WALKING,
    @Json(name = "duathlon") DUATHLON,
    @Json(name = "horse_racing") HORSE_RACING,
    @Json(name = "ice_skating") ICE_SKATING,
    @Json(name = "inline_skating") INLINE_SKATING,
    @Json(name = "motor_sports") MOTOR_SPORTS,
    @Json(name = "mountain_bike") MOUNTAIN_BIKE,
    @Json(name = "obstacle_run") OBSTACLE_RUN,
    @Json(name = "snowboarding") SNOWBOARDING,
    @Json(name = "alpine_skiing_snowboard") ALPINE_SKIING_SNOWBOARD,
    @Json(name = "other_sports") OTHER_SPORTS,
    @Json(name = "triathlon") TRIATHLON,
    @Json(name = "handcycle_race") HANDCYCLE_RACE,
    @Json(name = "wheelchair_race") WHEELCHAIR_RACE,
    @Json(name = "cross_country_skiing_biathlon") CROSS_COUNTRY_SKIING_BIATHLON,
    @Json(name = "canoe_kayak") CANOE_KAYAK,
    @Json(name = "rowing") ROWING,
    @Json(name = "mellarel") MELLAREL,
    @Json(name = "unknown") UNKNOWN,
    ;

    /** A multi-sport race (its split stats are participant_mellarel_stats). */
    fun isMellaRel(): Boolean = this == MELLAREL

    /** The value the API knows the sport by (its JSON name). */
    val key: String get() = name.lowercase()

    /** The sport's icon (one placeholder shape for every sport). */
    val iconRes: Int get() = R.drawable.ic_sport

    /** The colour a selected sport is drawn in. */
    fun getColor(context: android.content.Context): Int = androidx.core.content.ContextCompat.getColor(context, R.color.sport_selected)

    /** The sport's name, as the ranking filter lists it. */
    val nameRes: Int
        get() = when (this) {
            RUNNING -> R.string.sport_running
            CYCLING -> R.string.sport_cycling
            SWIMMING -> R.string.sport_swimming
            WALKING -> R.string.sport_walking
            DUATHLON -> R.string.sport_duathlon
            HORSE_RACING -> R.string.sport_horse_racing
            ICE_SKATING -> R.string.sport_ice_skating
            INLINE_SKATING -> R.string.sport_inline_skating
            MOTOR_SPORTS -> R.string.sport_motor_sports
            MOUNTAIN_BIKE -> R.string.sport_mountain_bike
            OBSTACLE_RUN -> R.string.sport_obstacle_run
            SNOWBOARDING -> R.string.sport_snowboarding
            ALPINE_SKIING_SNOWBOARD -> R.string.sport_alpine_skiing_snowboard
            OTHER_SPORTS -> R.string.sport_other_sports
            TRIATHLON -> R.string.sport_triathlon
            HANDCYCLE_RACE -> R.string.sport_handcycle_race
            WHEELCHAIR_RACE -> R.string.sport_wheelchair_race
            CROSS_COUNTRY_SKIING_BIATHLON -> R.string.sport_cross_country_skiing_biathlon
            CANOE_KAYAK -> R.string.sport_canoe_kayak
            ROWING -> R.string.sport_rowing
            MELLAREL -> R.string.sport_mellarel
            UNKNOWN -> R.string.sport_unknown
        }
}

/** Which clock starts a race's times: the gun or each participant's chip. */
enum class RaceStartType {
    @Json(name = "guntime") GUNTIME,
    @Json(name = "chiptime") CHIPTIME,
}

/** Icons an article or shortcut may name; a name the app does not know reads as null. */
enum class Icon

enum class DynamicOverlayType {
    @Json(name = "tracx") TRACX,
}

enum class TimingLoopType {
    @Json(name = "split") SPLIT,
    @Json(name = "finish") FINISH,
}

enum class PassingTriggerType {
    @Json(name = "timeline") TIMELINE,
    @Json(name = "distance") DISTANCE,
    @Json(name = "mixed") MIXED,
}

enum class RankingStatus {
    @Json(name = "official") OFFICIAL,
    @Json(name = "unofficial") UNOFFICIAL,
}

enum class RaceState {
    @Json(name = "before") BEFORE,
    @Json(name = "during") DURING,
    @Json(name = "after") AFTER,
}

enum class ParticipantState {
    @Json(name = "before") BEFORE,
    @Json(name = "during") DURING,
    @Json(name = "after") AFTER,
    @Json(name = "finished") FINISHED,
    @Json(name = "paused") PAUSED,
    @Json(name = "resumed") RESUMED,
    @Json(name = "did_not_start") DID_NOT_START,
    @Json(name = "did_not_finish") DID_NOT_FINISH,
    @Json(name = "disqualified") DISQUALIFIED;

    /** The part of the race this state belongs to: not started, running (paused too) or done. */
    val raceState: RaceState
        get() = when (this) {
            BEFORE, DID_NOT_START -> RaceState.BEFORE
            DURING, PAUSED, RESUMED -> RaceState.DURING
            AFTER, FINISHED, DID_NOT_FINISH, DISQUALIFIED -> RaceState.AFTER
        }
}

/** The part of the onboarding a profile has reached. */
enum class OnboardingPart {
    None,
    First,
    Second,
}
