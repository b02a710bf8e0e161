package app.insets

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.dispatch2.SelectableRanking
import nu.veldezo.event_core.data.model.Follower

/**
 * The list adapters' shared diff callback, the list picked by [kind]. Kind 10 (followers): the same
 * follower by id; kind 21 (the ranking categories): the same ranking, redrawn when its selection
 * changes. Any other kind: the same item when equal. Contents are the same when equal.
 */
class MellaRelStatsDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        kind == 10 && oldItem is Follower && newItem is Follower -> oldItem.id == newItem.id
        kind == 21 -> (oldItem as SelectableRanking).ranking.id == (newItem as SelectableRanking).ranking.id
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
