/*
 * Pushes the participant's current progress into the holder's donut progress view every second
 * while the scope stays active. The first update happens immediately, with no initial wait.
 */
package app.participants.listeners

import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantProgressUpdater(scope: CoroutineScope, holder: ParticipantViewHolder, participant: Participant) {
    while (scope.isActive) {
        val stats = participant.currentStats()
        (holder.binding.progressView as DonutProgress).setProgress(stats.progress())
        delay(1000L)
    }
}
