/*
 * Submits a participant's tap at a timing loop and branches on the result of the plain passing:
 * success goes on to a TIMELINE passing that ends in onSuccess, a 409 error calls onConflict, and
 * any other error calls onError.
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
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

internal fun GpsTrackingViewModel.timelineSubmitTask(
    participant: Participant, tapTimer: ZonedDateTime, override: Boolean, race: Race, loop: TimingLoop, onSuccess: () -> Unit, onConflict: () -> Unit, onError: (NetworkError) -> Unit) {

    viewModelScope.launch {
        // Record the regular passing first; a 409 response signals a conflict
        val passingResponse = participantsRepository.recordPassing(participant.id, tapTimer, override, false)

        // A status other than SUCCESS or ERROR calls no callback.
        when (passingResponse.status) {
            Status.SUCCESS -> {
                // Then record the timeline passing
                recordPassing(
                    participant = participant,
                    race = race,
                    loop = loop,
                    timer = tapTimer,
                    type = GpsTrackingService.Type.TIMELINE,
                    passingCallback = onSuccess)
            }

            Status.ERROR -> {
                // An ERROR response with a null error calls none of the callbacks.
                passingResponse.error?.let {
                    // For example, code 409 calls onConflict, while code 500 calls onError with
                    // the whole NetworkError.
                    if (it.code == 409) {
                        onConflict()
                    } else {
                        onError(it)
                    }
                }
            }
        }
    }
}
