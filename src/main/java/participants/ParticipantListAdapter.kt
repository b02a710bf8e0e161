/*
 * Binds Participant items to ItemParticipantBinding rows. Rows are diffed by id and redrawn when
 * equals reports a change. A tap on a row goes to participantListener. The follow button hands the
 * participant to the activity-scoped MainViewModel's toggleFollowProfile, and that call's callback
 * redraws the row.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.ItemParticipantBinding
import nu.veldezo.event_core.feature.main.MainViewModel

/**
 * The rows of a participant list: name and start number, and with [showActions] a follow button
 * that follows or unfollows through the activity's [MainViewModel] (unfollowing asks first). A tap
 * on a row goes to [participantListener].
 */
open class ParticipantListAdapter(
    private val context: Fragment,
    private val showActions: Boolean,
    private val participantListener: (Participant) -> Unit,
) : ListAdapter<Participant, ParticipantListAdapter.ParticipantHolder>(DIFF_CALLBACK) {

    class ParticipantHolder(val binding: ItemParticipantBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ParticipantHolder(ItemParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ParticipantHolder, position: Int) {
        val participant = getItem(position)
        with(holder.binding) {
            name.text = participant.name
            subtitle.text = participant.startNumber.orEmpty()
            // This is set on every bind because holders are reused: a button hidden for one
            // participant must show again for the next participant that can be followed.
            follow.isVisible = showActions && participant.canBeFollowed
            follow.setText(if (participant.isFollowing) R.string.general_unfollow else R.string.follow)
            // The ViewModel is looked up from the activity at tap time, so every list in the
            // activity shares one instance. The callback rebinds the holder's current adapter
            // position, which may differ from the bound position if the list has changed since
            // then.
            follow.setOnClickListener {
                // A cancelled unfollow redraws the row as it was.
                ViewModelProvider(context.requireActivity())[MainViewModel::class.java]
                    .toggleFollowProfile(context.requireContext(), participant) { notifyItemChanged(holder.bindingAdapterPosition) }
            }
            root.setOnClickListener { participantListener(participant) }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Participant>() {
            // The same id means the same participant, so a changed follow state arrives as a
            // content change and the row is rebound in place.
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
