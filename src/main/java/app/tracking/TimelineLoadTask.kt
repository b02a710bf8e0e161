/*
 * Records a participant's tap at a timing loop in two steps inside one coroutine: a plain passing
 * through the participants repository, then a TIMELINE passing through recordPassing, which
 * receives the callback.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

internal fun GpsTrackingViewModel.timelineLoadTask(
    participant: Participant, tapTimer: ZonedDateTime, race: Race, loop: TimingLoop, callback: () -> Unit
) {

    // The steps run in order, so the timeline passing starts only after the first call returns,
    // and it runs even if that call reports an error.
    viewModelScope.launch {
        // Record the regular passing first
        participantsRepository.recordPassing(participant.id, tapTimer, false, true)

        // Then record the timeline passing
        recordPassing(
            participant = participant,
            race = race,
            loop = loop,
            timer = tapTimer,
            type = GpsTrackingService.Type.TIMELINE,
            passingCallback = callback)
    }
}
