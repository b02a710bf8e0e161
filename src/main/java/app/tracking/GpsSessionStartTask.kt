/*
 * Saves a new live GPS tracking session in the Started state, seeded with a passing at the given
 * loop and tap time, then calls the completion callback.
 */
package app.tracking

import app.dispatch2.GpsLiveTrackingSession
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

internal suspend fun GpsTrackingViewModel.gpsSessionStartTask(
    loop: TimingLoop,
    tapTimer: ZonedDateTime,
    participant: Participant,
    race: Race,
    type: GpsTrackingService.Type,
    onFinished: () -> Unit
) {

    // The passing uses the loop's own distance as its distance value.
    val lastPassing = LastGpsPassing(loop, tapTimer, loop.distance)
    val session = GpsLiveTrackingSession(
        race.id, participant.id, race, lastPassing, type, GpsSessionState.Started)
    gpsLiveTrackingRepository.dao.insertSession(session)

    // This runs only after the insert returns, so if the insert throws, onFinished is never
    // called.
    onFinished()
}
