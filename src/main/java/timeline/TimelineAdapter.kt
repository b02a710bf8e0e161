package timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineUpdate

/**
 * The updates of an event's timeline, newest first. Tapping an update calls the handler of its
 * type: a message, an article, a participant's start, passing or finish; [onRaceSelection] is the
 * race updates switch, and [onOther] any other type.
 */
class TimelineAdapter(
    private val onMessage: (TimelineUpdate) -> Unit,
    private val onArticle: (TimelineUpdate) -> Unit,
    private val onRaceSelection: () -> Unit,
    private val onParticipantStarted: (TimelineUpdate) -> Unit,
    private val onParticipantPassed: (TimelineUpdate) -> Unit,
    private val onParticipantFinished: (TimelineUpdate) -> Unit,
    private val onOther: (TimelineUpdate) -> Unit,
) : ListAdapter<TimelineUpdate, TimelineAdapter.Holder>(object : DiffUtil.ItemCallback<TimelineUpdate>() {
    override fun areItemsTheSame(oldItem: TimelineUpdate, newItem: TimelineUpdate) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TimelineUpdate, newItem: TimelineUpdate) = oldItem == newItem
}) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.timeline_title)
        val text: TextView = view.findViewById(R.id.timeline_text)
    }

    /** Shows the updates of [timeline]; anything else (no timeline, race updates off) empties the list. */
    fun submit(timeline: Any?) {
        submitList((timeline as? Timeline)?.updates.orEmpty().sortedByDescending { it.publishedAt })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_update, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val update = getItem(position)
        holder.title.text = update.title.orEmpty()
        holder.text.text = update.text.orEmpty()
        holder.itemView.setOnClickListener {
            when (update.type) {
                "message" -> onMessage(update)
                "article" -> onArticle(update)
                "participant_started" -> onParticipantStarted(update)
                "participant_passed" -> onParticipantPassed(update)
                "participant_finished" -> onParticipantFinished(update)
                else -> onOther(update)
            }
        }
    }
}
