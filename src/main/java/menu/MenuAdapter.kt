/*
 * Shows participants as tappable text rows. ListAdapter diffs each submitted list with the
 * callback below, each row is inflated from item_overview_event and cast to a TextView, and
 * binding sets the name and forwards a tap to the callback.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/** The followed participants' row of the timeline's header; [onClick] gets the tapped one. */
class MenuAdapter(private val fragment: Fragment, private val onClick: (Participant) -> Unit) :
    ListAdapter<Participant, MenuAdapter.Holder>(object : DiffUtil.ItemCallback<Participant>() {
        /**
         * Rows match by participant id, so a changed name rebinds the existing row instead of
         * replacing it.
         */
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
    }) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_overview_event, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val participant = getItem(position)
        holder.text.text = participant.name
        /**
         * The listener captures the participant bound at this moment, and a later rebind replaces
         * it.
         */
        holder.text.setOnClickListener { onClick(participant) }
    }
}
