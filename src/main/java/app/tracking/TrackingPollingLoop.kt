/*
 * Calls syncLiveCyrato every 60 seconds until its coroutine is cancelled, waiting a full interval
 * before the first call and logging each step.
 */
package app.tracking

import util.handleResult

import kotlinx.coroutines.delay

import logging.AppLogger

import nu.veldezo.event_core.feature.tracking.TrackingViewModel

suspend fun TrackingViewModel.trackingPollingLoop() {
    AppLogger.debug("POLLING: TRIGGERED")
    delay(60000L)
    while (true) {
        AppLogger.debug("POLLING: FETCHING")
        livePassingRepository.syncLiveCyrato().handleResult()
        AppLogger.debug("POLLING: TRIGGERED")
        delay(60000L)
    }
}
