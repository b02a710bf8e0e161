package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

/** While [participant] races (started or paused): its race time and stats, each second, as the GPS timer shows them. */
class ParticipantTrackingCoroutine(
    val viewModel: GpsTrackingViewModel,
    val participant: Participant,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            viewModel.trigger.value = Started(participant.createResult(false), participant.stats())
            delay(1000)
        }
    }
}
