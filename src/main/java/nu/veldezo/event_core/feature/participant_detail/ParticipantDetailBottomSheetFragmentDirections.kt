/*
 * Builds the participant detail sheet's action to the profile overview, carrying the participant's
 * ID in the arguments bundle.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** Where the participant detail sheet leads (the graph's actions of participantDetailBottomSheetFragment). */
class ParticipantDetailBottomSheetFragmentDirections private constructor() {
    /**
     * Being a data class, directions with equal IDs compare equal.
     */
    private data class ActionParticipantDetailToProfileOverview(val participantId: Long) : NavDirections {
        override val actionId = R.id.action_participantDetail_to_profileOverview
        /**
         * A fresh Bundle is built on each read, and the destination must read the same
         * "participantId" key.
         */
        override val arguments get() = Bundle().apply { putLong("participantId", participantId) }
    }

    companion object {
        fun actionParticipantDetailToProfileOverview(participantId: Long): NavDirections =
            ActionParticipantDetailToProfileOverview(participantId)
    }
}
