/*
 * Fetches one race by raceId and passes the result to handleResult.
 */
package app.tracking

import util.handleResult

import nu.veldezo.event_core.feature.tracking.TrackingViewModel

suspend fun TrackingViewModel.trackingRaceFetch(raceId: Long) {
    raceRepository.fetchRace(raceId).handleResult()
}
