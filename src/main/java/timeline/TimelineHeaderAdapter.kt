/*
 * Shows a short list of header buttons, each a TextView with a string resource title and an
 * action. The profile button is first and appears only when profileEnabled. With profileEnabled
 * false there are two buttons, and chat moves to position 0.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R

/**
 * The timeline's header buttons: the profile (when [profileEnabled]), the event's chat and the
 * event switch, calling [onProfile], [onChat] and [onSwitchEvent].
 */
class TimelineHeaderAdapter(
    private val fragment: Fragment,
    private val profileEnabled: Boolean,
    private val onProfile: () -> Unit,
    private val onChat: () -> Unit,
    private val onSwitchEvent: () -> Unit,
) : RecyclerView.Adapter<TimelineHeaderAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Rebuilt on every access, so getItemCount and onBindViewHolder always see the same order and
     * count.
     */
    private val buttons: List<Pair<Int, () -> Unit>>
        get() = listOfNotNull(
            (R.string.nav_profile to onProfile).takeIf { profileEnabled },
            R.string.timeline_event_chat to onChat,
            R.string.timeline_switch_event to onSwitchEvent,
        )

    override fun getItemCount() = buttons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_overview_event, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (title, action) = buttons[position]
        // Binds by string resource id; the click action is replaced on every bind, so recycled
        // holders run the current position's action.
        holder.text.setText(title)
        holder.text.setOnClickListener { action() }
    }
}
