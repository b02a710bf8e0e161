package nu.veldezo.event_core.global

import app.flags.AppFlags
import com.squareup.moshi.Json

/** Feature flags an event can switch on. */
enum class Feature {
    @Json(name = "live_tracking") LIVE_TRACKING,
    @Json(name = "profile") PROFILE,
    @Json(name = "rankings") RANKINGS,
    @Json(name = "unknown") UNKNOWN;

    /** Whether the loaded event switches this feature on. */
    fun isEnabled(): Boolean = AppFlags.isEnabled(this)

    /** Runs [block] when the loaded event switches this feature on. */
    fun applyIfEnabled(block: () -> Unit) {
        if (isEnabled()) block()
    }
}
