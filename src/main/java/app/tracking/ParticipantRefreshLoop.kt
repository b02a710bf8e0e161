/*
 * Suspending loop, launched by ParticipantOverlayContent while racing, that writes into the shared
 * Ref and the remembered name state.
 */
package app.tracking

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import app.dispatch2.ParticipantStats

// Refreshes the participant stats and name every second
class ParticipantRefreshLoop(
    val state: Ref.ObjectRef<ParticipantStats>,
    val participant: Participant,
    val stateValue: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The first update comes one second after start; the loop never exits by itself and stops
        // only through cancellation at a delay.
        delay(1.toDuration(DurationUnit.SECONDS))
        while (true) {
            state.element = participant.stats()
            stateValue.value = participant.name()
            delay(1.toDuration(DurationUnit.SECONDS))
        }
    }
}
