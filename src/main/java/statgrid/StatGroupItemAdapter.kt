/*
 * Shows stat items through a ListAdapter, diffing each submitted list against the last. Each row
 * shows the item's value and a label. The label is the item's own text, or else the string of its
 * labelRes.
 */
package statgrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.StatItem
import events.tracx.courseduduc.R

/** The participant detail's stats grid: one cell a figure, [spanCount] to a row. */
open class StatGroupItemAdapter(val spanCount: Int) : ListAdapter<StatItem, StatGroupItemAdapter.StatViewHolder>(StatDiff) {

    class StatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.value)
        val label: TextView = view.findViewById(R.id.label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_participant_stat, parent, false))

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        val item = getItem(position)
        holder.value.text = item.value
        // A null label falls back to the string resource, so an item must carry either a label or
        // a valid labelRes.
        holder.label.text = item.label ?: holder.itemView.context.getString(item.labelRes)
    }

    private object StatDiff : DiffUtil.ItemCallback<StatItem>() {
        /**
         * Two items are the same row only when both id and labelRes match; the same id with a
         * different labelRes is treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: StatItem, newItem: StatItem) = oldItem.id == newItem.id && oldItem.labelRes == newItem.labelRes
        /**
         * Matching rows are rebound only when equals reports a change.
         */
        override fun areContentsTheSame(oldItem: StatItem, newItem: StatItem) = oldItem == newItem
    }
}
