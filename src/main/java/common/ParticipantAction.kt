package common

import app.tracking.ParticipantViewHolder
import nu.veldezo.event_core.data.model.Participant

/** The participant card's click handlers by [kind]; 5: the tracking pager's card hands its participant to the holder's onItemClick. */
class ParticipantAction(val target: Any, val kind: Int, val participant: Participant) : () -> Unit {
    override fun invoke() {
        if (kind == 5) (target as ParticipantViewHolder).onItemClick.invoke(participant)
    }
}
