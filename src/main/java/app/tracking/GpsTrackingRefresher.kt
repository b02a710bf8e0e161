/*
 * Syncs passing times between prepareTracking and finishTracking, handing the NetworkError
 * callback request on unchanged.
 */
package app.tracking

import nu.veldezo.shared.data.model.NetworkError

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingRefresher(request: (NetworkError) -> Unit) {
    prepareTracking()
    syncPassingTimes(request)
    finishTracking()
}
