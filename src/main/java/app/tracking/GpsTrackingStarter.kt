/*
 * Starts GPS tracking for a participant: with no live session it records a timeline passing,
 * otherwise it refreshes the participant through bluetoothSource.
 */
package app.tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

suspend fun GpsTrackingViewModel.gpsTrackingStarter(
    participant: Participant,
    race: Race,
    loop: TimingLoop,
    startAction: () -> Unit
) {
    prepareTracking()
    if (gpsLiveTrackingRepository.currentSession() == null) {
        // Uses the last passing time, or now if there is none; trackingStart is evaluated before
        // recordPassing runs.
        recordPassing(
            participant,
            race,
            loop,
            participant.lastPassing?.time ?: ZonedDateTime.now(),
            GpsTrackingService.Type.TIMELINE,
            trackingStart(participant, startAction)
        )
    } else {
        bluetoothSource.refreshParticipant(participant.id)
    }
    finishTracking()
}
