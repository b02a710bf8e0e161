package nu.veldezo.event_core.gps_tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

/** The GPS tracking service; here only what the data layer names: what a session tracks. */
class GpsTrackingService {
    enum class Type {
        TIMELINE,
        DISTANCE,
    }
}

/** The last timing loop a GPS session passed. */
data class LastGpsPassing(
    val loop: TimingLoop?,
    val time: ZonedDateTime?,
    val distance: Double?,
)
