/*
 * Refreshes the replay's single participant and then the race's participant list, one after the
 * other.
 */
package race.replay

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel

internal suspend fun startReplay(model: RaceReplayViewModel) {
    model.refreshParticipant(model.participantId)
    model.refreshParticipants(model.raceId)
}
