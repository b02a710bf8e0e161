package app.insets

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.dispatch2.SelectableRanking

/**
 * The diff callback the app's list adapters share, [kind] picking the list: 21 the ranking categories
 * (one row per ranking, redrawn when its selection changes). A kind without its own rule compares items
 * by equality.
 */
class MellaRelStatsDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        21 -> (oldItem as SelectableRanking).ranking.id == (newItem as SelectableRanking).ranking.id
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
