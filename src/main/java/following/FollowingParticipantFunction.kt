/*
 * Handles row events from FollowingFragment's list. For event id 4, it passes the participant at
 * the row position to the main view model's onFollowClicked and redraws that row in the callback.
 */
package following

import kotlin.jvm.functions.Function3
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment
import recycler.BaseViewHolder

class FollowingParticipantFunction (private val receiver: FollowingFragment) : Function3<BaseViewHolder, Int, Int, Unit> {

    override fun invoke(holder: BaseViewHolder, eventId: Int, position: Int) {
        when (eventId) {
            4 -> {
                // A position whose item is not a Participant yields null, so the event is ignored.
                val item = receiver.adapter.getItem(position) as? Participant
                if (item != null) {
                    receiver.mainViewModelDelegate.value.onFollowClicked(receiver.requireContext(), item) { receiver.adapter.notifyItemChanged(position) }
                }
            }
            else -> FollowingFragment.bindingProperties
        }
    }
}
