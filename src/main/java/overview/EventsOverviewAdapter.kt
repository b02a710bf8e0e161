/*
 * Lays out the events overview as a list whose items are either a MireRia or a Profile. Each item
 * gets one vertical LinearLayout holder, which is emptied and refilled with inflated text rows on
 * every bind. A MireRia adds a header and clickable event rows for each non-empty section, and a
 * Profile adds one header with the name.
 */
package overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.OverviewSection
import nu.veldezo.event_core.data.model.Profile

/**
 * The events overview: for the stored overview, its sections (today, upcoming, finished) with their
 * events, each opened with [onEventClick]; for the profile, who is signed in.
 */
class EventsOverviewAdapter(private val onEventClick: (Event) -> Unit) :
    ListAdapter<Any, EventsOverviewAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Items of the same class count as the same item, so a new MireRia is an update of the old
         * one's row and gets a rebind rather than a remove and an insert.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.javaClass == newItem.javaClass

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {

    /** A row: a vertical container of text rows. */
    class Holder(val container: LinearLayout) : RecyclerView.ViewHolder(container) {
        constructor(parent: ViewGroup) : this(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val container = holder.container
        // Holders are reused, so the previous item's rows must go first or the new rows would pile
        // up under them.
        container.removeAllViews()
        // Items of any other type leave the container empty, and a section with no events gets no
        // header either.
        when (val item = getItem(position)) {
            is MireRia -> listOf(item.primarySection, item.secondarySection, item.tertiarySection)
                .filter { it.events.isNotEmpty() }
                .forEach { addSection(container, it) }
            is Profile -> addRow(container, R.layout.item_homepage_section_header, R.id.section_title,
                listOfNotNull(item.firstName, item.lastName).joinToString(" "))
        }
    }

    private fun addSection(container: LinearLayout, section: OverviewSection) {
        addRow(container, R.layout.item_homepage_section_header, R.id.section_title, section.title.orEmpty())
        section.events.forEach { event ->
            addRow(container, R.layout.item_overview_event, R.id.event_name, event.name)
                .setOnClickListener { onEventClick(event) }
        }
    }

    // Inflates with attachToRoot false so the row takes the container's layout params, then adds
    // it here and returns it so that addSection can attach a click listener.
    private fun addRow(container: LinearLayout, layout: Int, textId: Int, text: String): View {
        val row = LayoutInflater.from(container.context).inflate(layout, container, false)
        row.findViewById<TextView>(textId).text = text
        container.addView(row)
        return row
    }
}
