package app.dispatch

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.ranking.RankingViewModel

// Publishes the participant together with the race state once per second, until cancelled
suspend fun RankingPollCoroutine(viewModel: RankingViewModel, participant: Participant, race: Race) {
    // The loop only ends through cancellation.
    while (true) {
        val participantStats = Participant.toStats(participant, null, 3)
        val state = race.state
        viewModel.ranksState.l(Pair(participantStats, state))
        // This delay is the loop's only suspension point, so cancellation takes effect here.
        delay(1000L)
    }
}
