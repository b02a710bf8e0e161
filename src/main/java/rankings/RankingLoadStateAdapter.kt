package rankings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The participants of a ranking, in ranking order: each row its position and name; a tap hands the
 * participant to [onClick]. A list handed in starts [onLoading] and, once shown, [onLoaded]; a list shown
 * after an empty one (a new ranking or search) scrolls back to the top through [onReset].
 */
class RankingLoadStateAdapter(
    fragment: Fragment,
    private val onClick: (Participant) -> Unit,
    private val onLoading: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onReset: () -> Unit,
) : ListAdapter<Any, RankingLoadStateAdapter.Row>(SameParticipant) {

    class Row(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_participant, parent, false)
    ) {
        val position: TextView = itemView.findViewById(R.id.rankingPosition)
        val name: TextView = itemView.findViewById(R.id.rankingName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(parent)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val participant = getItem(position) as Participant
        holder.position.text = (position + 1).toString()
        holder.name.text = participant.name
        holder.itemView.setOnClickListener { onClick(participant) }
    }

    override fun submitList(list: List<Any>?) {
        val wasEmpty = currentList.isEmpty()
        onLoading()
        super.submitList(list) {
            onLoaded()
            if (wasEmpty && !list.isNullOrEmpty()) onReset()
        }
    }

    private object SameParticipant : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Participant).id == (newItem as Participant).id

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
