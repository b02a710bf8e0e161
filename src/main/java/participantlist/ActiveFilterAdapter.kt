/*
 * Shows each active filter string as a padded TextView chip. A tap submits the current list
 * without that string and then calls onChanged.
 */
package participantlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The active filters of the find screen, one chip each; a tap removes the filter and runs [onChanged]. */
class ActiveFilterAdapter(private val onChanged: () -> Unit) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter = getItem(position)
        (holder.itemView as TextView).text = filter
        holder.itemView.setOnClickListener {
            // List minus drops only the first equal entry, so with duplicate filters a tap removes
            // one chip at a time.
            submitList(currentList - filter)
            // ListAdapter computes the diff in the background, so onChanged can run before the new
            // list is shown.
            onChanged()
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
