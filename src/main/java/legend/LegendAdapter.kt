/*
 * Shows each Participant as one inflated TextView holding its name. ListAdapter's Diff matches
 * rows by participant id and redraws a row only when the old and new Participant are not equal.
 */
package legend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/** The race replay's legend: the participants compared, each by name; a tap on one hands it to [onClick]. */
class LegendAdapter(val onClick: (Participant) -> Unit) : ListAdapter<Participant, LegendAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The cast needs item_replay_legend's root to be a TextView, or creating a row throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_replay_legend, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val participant = getItem(position)
        holder.text.text = participant.name
        /**
         * The listener is set again on every bind, so a recycled row hands over the participant it
         * shows now.
         */
        holder.text.setOnClickListener { onClick(participant) }
    }

    private object Diff : DiffUtil.ItemCallback<Participant>() {
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
    }
}
