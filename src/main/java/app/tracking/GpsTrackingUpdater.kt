/*
 * Records a passing time between prepareTracking and finishTracking, handing the NetworkError
 * callback request to recordPassingTime.
 */
package app.tracking

import nu.veldezo.shared.data.model.NetworkError

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.gpsTrackingUpdater(request: (NetworkError) -> Unit) {
    prepareTracking()
    recordPassingTime(request)
    finishTracking()
}
