/*
 * Starts or stops GPS tracking for the main activity once it is resumed; whether it starts or
 * stops is fixed when the object is built.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.withResumed
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

internal class GpsTrackingToggle(
    private val activity: MainActivity,
    private val startTracking: Boolean
) {
    suspend operator fun invoke() {
        // withResumed suspends until the lifecycle reaches at least RESUMED, then runs the block;
        // if the lifecycle is destroyed first, the call fails and nothing is toggled.
        activity.lifecycle.withResumed {
            if (startTracking) {
                // Starts the GPS tracking service for this activity
                androidx.constraintlayout.core.widgets.analyzer.q_2.x0(activity)
            } else {
                // Stopping names the service class in an explicit intent, so calling it when the
                // service is not running has no effect.
                activity.stopService(
                    Intent(
                        activity,
                        GpsTrackingService::class.java
                    )
                )
            }
        }
    }
}
