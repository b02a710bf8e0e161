/*
 * Suspending block, run as a keyed effect from ParticipantOverlayContent, that changes the shared
 * boolean flag at most once per run, based on the participant's GPS status.
 */
package app.tracking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import app.dispatch2.GpsDisabledStatus

class RaceStatusToggler(
    val participant: Participant,
    val stateValue: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without GPS the flag stays on; otherwise it flips after five seconds
        if (participant.status() is GpsDisabledStatus) {
            // The check avoids writing an unchanged value.
            if (!stateValue.value) {
                stateValue.value = true
            }
            return
        }
        delay(5000L)
        stateValue.value = !stateValue.value
    }
}
