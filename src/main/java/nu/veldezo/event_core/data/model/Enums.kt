package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class Sport {
    @Json(name = "running") RUNNING,
    @Json(name = "cycling") CYCLING,
    @Json(name = "swimming") SWIMMING,
    @Json(name = "triathlon") TRIATHLON,
    @Json(name = "walking") WALKING,
    @Json(name = "skating") SKATING,
    @Json(name = "unknown") UNKNOWN,
}

enum class Icon {
    @Json(name = "info") INFO,
    @Json(name = "star") STAR,
    @Json(name = "flag") FLAG,
}

enum class DynamicOverlayType {
    @Json(name = "tracx") TRACX,
    @Json(name = "image") IMAGE,
}

enum class TimingLoopType {
    @Json(name = "start") START,
    @Json(name = "split") SPLIT,
    @Json(name = "finish") FINISH,
}

enum class PassingTriggerType {
    @Json(name = "timeline") TIMELINE,
    @Json(name = "gps") GPS,
}

enum class RankingStatus {
    @Json(name = "official") OFFICIAL,
    @Json(name = "unofficial") UNOFFICIAL,
}

enum class RaceState {
    @Json(name = "not_started") NOT_STARTED,
    @Json(name = "started") STARTED,
    @Json(name = "finished") FINISHED,
}

enum class ParticipantState {
    @Json(name = "not_started") NOT_STARTED,
    @Json(name = "started") STARTED,
    @Json(name = "finished") FINISHED,
    @Json(name = "dnf") DNF,
}

/** The part of the onboarding a profile has reached. */
enum class OnboardingPart {
    None,
    First,
    Second,
}
