/*
 * Pages the compared participants of the full-screen replay, one TextView page per participant
 * showing its name. Assigning participants replaces the whole list and calls notifyDataSetChanged,
 * so every page is rebound without any diffing.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.plus.compare.CompareSharedViewModel

/** A compared participant's page of the full-screen replay's pager. */
data class ReplayPageParticipant(val participantId: Long, val name: String)

/** The full-screen replay's participant pager: one page a compared participant, its name shown. */
class ParticipantReplayPageAdapter(val sharedViewModel: CompareSharedViewModel) :
    RecyclerView.Adapter<ParticipantReplayPageAdapter.PageHolder>() {

    var participants: List<ReplayPageParticipant> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class PageHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_participant_replay_page, parent, false) as TextView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        /**
         * position indexes the same list that getItemCount measures, so it stays in range while
         * the list is only replaced through the setter.
         */
        holder.name.text = participants[position].name
    }

    override fun getItemCount() = participants.size
}
