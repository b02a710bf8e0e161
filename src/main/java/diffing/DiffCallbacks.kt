package diffing

import androidx.recyclerview.widget.DiffUtil
import app.tracking.ParticipantPassingInfo

/**
 * The list diffing of the app's adapters by [kind]; 6 (the only one built): the tracking map's participant pages,
 * one page a participant, redrawn when its entry changes.
 */
class DiffCallbacks(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as ParticipantPassingInfo).participant.id == (newItem as ParticipantPassingInfo).participant.id

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
