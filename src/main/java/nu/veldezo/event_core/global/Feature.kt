package nu.veldezo.event_core.global

import com.squareup.moshi.Json

/** Feature flags an event can switch on. */
enum class Feature {
    @Json(name = "live_tracking") LIVE_TRACKING,
    @Json(name = "profile") PROFILE,
    @Json(name = "rankings") RANKINGS,
    @Json(name = "unknown") UNKNOWN,
}
