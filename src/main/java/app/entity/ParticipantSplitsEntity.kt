package app.entity

import nu.veldezo.event_core.data.model.Split

/** A row of the `participant_splits` table: a participant's split times. */
data class ParticipantSplitsEntity(val participantId: Long, val splits: List<Split>)
