package participantdetail

/** The navigation arguments of the participant detail sheet. */
data class ParticipantDetailArgs(val participantId: Long)
