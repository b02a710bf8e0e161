/*
 * Runs syncLiveCyrato once on livePassingRepository and passes its result to handleResult.
 */
package app.tracking

import util.handleResult

import nu.veldezo.event_core.feature.tracking.TrackingViewModel

suspend fun TrackingViewModel.trackingFetchLoop() {
    livePassingRepository.syncLiveCyrato().handleResult()
}
