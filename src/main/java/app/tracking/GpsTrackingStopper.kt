package app.tracking

import android.location.Location

import events.AnalyticsEvent
import events.AnalyticsParams

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingStopper(request: (Location) -> Unit) {
    // The stop click is tracked first, before any of the tracking work runs.
    analytics.tracker.track(AnalyticsEvent("live_tracking_click_gps_stop", AnalyticsParams()))
    prepareTracking()
    submitPassingTime(request)
    finishTracking()
}
