/*
 * Binds a follower row and wires its remove button, shown only when showRemoveButton is set, to
 * pass that row's follower on.
 */
package app.followers.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFollowerBinding
import nu.veldezo.event_core.data.model.Follower

/** A follower's row; with [showRemoveButton] its remove button hands the follower to [onRemoveClick]. */
class FollowerViewHolder(
    val binding: ItemFollowerBinding,
    val showRemoveButton: Boolean,
    onRemoveClick: (Follower) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.remove.isVisible = showRemoveButton
        binding.remove.setOnClickListener {
            val adapter = bindingAdapter as FollowersAdapter
            val position = bindingAdapterPosition
            // A row being removed or not yet laid out has no position; the tap is then ignored
            // rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onRemoveClick(adapter.currentList[position] as Follower)
        }
    }
}
