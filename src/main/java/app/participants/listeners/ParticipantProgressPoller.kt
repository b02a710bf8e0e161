/*
 * Replaces the shared stats reference with the participant's fresh stats once a second, after an
 * initial one-second wait. It loops until its coroutine is cancelled during a delay.
 */
package app.participants.listeners

import app.dispatch2.ParticipantStats
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantProgressPoller(participant: Participant, progressRef: Ref.ObjectRef<ParticipantStats>) {
    delay(1.toDuration(DurationUnit.SECONDS))
    while (true) {
        progressRef.element = participant.currentStats()
        delay(1.toDuration(DurationUnit.SECONDS))
    }
}
