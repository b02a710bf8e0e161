package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** The participant detail's "show on map": the tracking map at [participantId] in [raceId]. */
data class ShowOnMapDirections(val participantId: Long, val raceId: Long) : NavDirections {
    override val actionId: Int get() = ParticipantDetailDirections.actionId
    override val arguments: Bundle get() = Bundle().apply {
        putLong("participantId", participantId)
        putLong("raceId", raceId)
    }
}

/** The participant detail's action to the tracking map. */
object ParticipantDetailDirections {
    @JvmField
    val actionId = R.id.action_participantDetailBottomSheetFragment_to_tracking
}
