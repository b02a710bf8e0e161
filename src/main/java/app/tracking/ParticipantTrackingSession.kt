/*
 * Points clock at the given participant's id, with prepareTracking before it and finishTracking
 * after it.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

suspend fun GpsTrackingViewModel.participantTrackingSession(participant: Participant) {
    prepareTracking()
    clock.updateParticipant(participant.id)
    finishTracking()
}
