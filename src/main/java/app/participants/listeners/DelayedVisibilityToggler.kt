/*
 * Flips a visibility flag after a five-second wait. If the participant's GPS status is disabled,
 * it instead forces the flag to true at once and returns.
 */
package app.participants.listeners

import androidx.compose.runtime.MutableState
import app.dispatch2.GpsDisabledStatus
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

suspend fun DelayedVisibilityToggler(participant: Participant, visibilityState: MutableState<Boolean>) {
    if (participant.gpsStatus() is GpsDisabledStatus){
        if(!visibilityState.value)  visibilityState.value = true
        return
    }
    delay(5000L)
    visibilityState.value = !visibilityState.value
}
