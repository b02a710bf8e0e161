/*
 * Every second, checks whether 15 seconds or more have passed since createdAt; if so, it signals
 * eventChannel and cancels refreshJob.
 */
package app.tracking

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import nu.veldezo.event_core.feature.tracking.TrackingViewModel

suspend fun TrackingViewModel.staleTrackingCheck() {
    while (true) {
        // Milliseconds since createdAt; for example, 16000 reaches the 15000 threshold.
        val aliveTime = Date().time - createdAt

        if (aliveTime >= TimeUnit.SECONDS.toMillis(15)) {
            eventChannel.trySend(true)
            refreshJob?.cancel()
            refreshJob = null
        }

        delay(1000L)
    }
}
