package eventdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Race

/** The event detail's races, one row each; [sections] gives each row's section title (a string resource). */
class HeaderAdapter(diffCallback: DiffUtil.ItemCallback<Race>) : ListAdapter<Race, HeaderAdapter.Holder>(diffCallback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    data class Section(@StringRes val title: Int)

    /** The section of each row, by adapter position: all rows are races. */
    val sections: List<Section> get() = currentList.map { Section(R.string.event_detail_races) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_overview_event, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position).name
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Race>() {
            override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
        }
    }
}
