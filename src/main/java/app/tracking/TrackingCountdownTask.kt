package app.tracking

import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

/**
 * Publishes the remaining time until [endTime] every second until it reaches zero.
 */
internal suspend fun GpsTrackingViewModel.trackingCountdownTask(scope: CoroutineScope, endTime: ZonedDateTime) {
    // Stops on cancellation or right after zero is published. With endTime 90 s ahead, it emits
    // about 90 s, 89 s, and so on down to 0.
    while (scope.isActive) {
        // Calculate the duration between now and the end time
        val duration = Duration.between(ZonedDateTime.now(ZoneOffset.UTC), endTime)

        // Negative durations count as zero
        val remaining = duration.takeIf { !it.isNegative } ?: Duration.ZERO

        trigger.value = Countdown(remaining)

        if (remaining.isZero) {
            break
        }

        // Remaining time is recomputed from the clock on each pass, so drift does not accumulate.
        delay(1000)
    }
}
