package replayentries

import nu.veldezo.event_core.data.model.ReplayPassing

/** A compared participant in a race replay, with its passings in the order they were made. */
data class ReplayParticipant(
    val id: Long,
    val name: String,
    val cyrato: List<ReplayPassing>,
)
