/*
 * Shows a race's timing loops as explore-style rows. The list adapter diffs each submitted list
 * with the callback it is given, for which DIFF_CALLBACK supplies id-based identity. Binding
 * writes each loop's name and scaled distance into a reused row holder.
 */
package timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import events.tracx.courseduduc.R
import explore.ExploreRowAdapter
import nu.veldezo.event_core.data.model.TimingLoop

/** A race's timing loops: name and distance from the start. */
class TimetableAdapter(diffCallback: DiffUtil.ItemCallback<TimingLoop>) :
    ListAdapter<TimingLoop, ExploreRowAdapter.RowHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExploreRowAdapter.RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_row, parent, false))

    override fun onBindViewHolder(holder: ExploreRowAdapter.RowHolder, position: Int) {
        val loop = getItem(position)
        holder.title.text = loop.name
        // The distance is divided by 1000 before it fills the format string, so 5000 gives 5. A
        // null distance sets the subtitle to null, which clears it.
        holder.subtitle.text = loop.distance?.let { holder.itemView.context.getString(R.string.timetable_distance, it / 1000) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimingLoop>() {
            // Identity is the loop id, so a loop whose fields change under the same id is rebound
            // in place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: TimingLoop, newItem: TimingLoop) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TimingLoop, newItem: TimingLoop) = oldItem == newItem
        }
    }
}
