/*
 * Shows a confirmation dialog for removing a follower. The title contains the follower's name, or
 * the anonymous label when the name is empty. The positive button hands the follower to
 * RemoveFollowerListener, and the negative button only sets a cancel label.
 */
package app.followers.ui

import app.ui.compose.IconDialogBuilder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.feature.followers.FollowersFragment

class RemoveFollowerDialog(private val receiver: FollowersFragment) :
    (Follower) -> Unit {
    override fun invoke(follower: Follower): Unit = with(receiver) {
        val dialogBuilder = IconDialogBuilder(requireContext()).apply {
            setTitle(
                getString(
                    R.string.remove_follower_dialog_title,
                    follower.name.ifEmpty { getString(R.string.general_anonymous_user) }
                )
            )
            setMessage(R.string.remove_follower_dialog_message)
            // The removal happens only through this listener, after the user confirms.
            setPositiveButton(R.string.general_remove, RemoveFollowerListener(receiver, 0, follower))
            setNegativeButton(R.string.cancel)
        }
        dialogBuilder.show()
    }
}
