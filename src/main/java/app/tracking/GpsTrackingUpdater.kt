package app.tracking

import android.location.Location

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingUpdater(request: (Location) -> Unit) {
    // Recording runs between prepareTracking and finishTracking, as in the other GPS calls.
    prepareTracking()
    recordPassingTime(request)
    finishTracking()
}
