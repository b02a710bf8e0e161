package app.dispatch2

import nu.veldezo.event_core.data.model.Participant

/**
 * A participant's figures at one moment, as the tracking map's participant card refreshes them
 * (`Participant.stats()`): the participant and the seconds [duration] since its start.
 */
data class ParticipantStats(
    @JvmField val participant: Participant,
    @JvmField val duration: Long,
)
