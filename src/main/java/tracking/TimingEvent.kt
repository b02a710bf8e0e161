package tracking

import java.time.ZonedDateTime

/** What the tracking map runs once the GPS tracking recorded a passing for it, told the passing's time. */
fun interface TimingEvent {
    fun onRecorded(passingTime: ZonedDateTime)
}
