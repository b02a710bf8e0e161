package nu.veldezo.event_core.feature.tracking

/** Where the GPS recording of the selected participant stands. */
enum class GpsRecorderStatus {
    /** No network: nothing can be sent. */
    OFFLINE,
    /** The race has no GPS timing loops. */
    UNAVAILABLE,
    /** No session runs for the participant; one can be started. */
    READY,
    LIVE_TRACKING,
    PAUSED,
    FINISHED,
}
