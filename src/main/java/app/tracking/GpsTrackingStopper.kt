/*
 * Records a GPS stop click in analytics, then submits the passing time between prepareTracking and
 * finishTracking.
 */
package app.tracking

import nu.veldezo.shared.data.model.NetworkError

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingStopper(request: (NetworkError) -> Unit) {
    // Sent first, so later steps that fail can't skip it.
    analytics.tracker.track(AnalyticsEvent("live_tracking_click_gps_stop", AnalyticsParams()))
    prepareTracking()
    submitPassingTime(request)
    finishTracking()
}
