package app.tracking

import android.location.Location

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingRefresher(request: (Location) -> Unit) {
    // Passing times sync between prepareTracking and finishTracking, matching the other GPS calls.
    prepareTracking()
    syncPassingTimes(request)
    finishTracking()
}
