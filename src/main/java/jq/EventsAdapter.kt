/*
 * Shows saved events as a list that ListAdapter diffs: submitted lists are compared by the
 * callback below, each row binds the event's name and a favourite button, and clicks hand the
 * bound event to the constructor's callbacks.
 */
package jq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event

/**
 * The saved events list: a row opens its event; with [showFavourite] its button runs [onFavouriteClick]
 * (the unfavourite). The event model holds no organizer of its own, so no row calls [onOrganizerClick].
 */
class EventsAdapter(
    private val showFavourite: Boolean,
    private val onEventClick: (Event) -> Unit,
    private val onOrganizerClick: (Event) -> Unit,
    private val onFavouriteClick: (Event) -> Unit,
) : ListAdapter<Event, EventsAdapter.Holder>(object : DiffUtil.ItemCallback<Event>() {
    /**
     * Rows match by event id, so an edited event updates its existing row; contents compare with
     * equals, so any differing field rebinds that row.
     */
    override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
}) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.event_name)
        val favourite: View = view.findViewById(R.id.favouriteButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_saved_event, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The event is captured at bind time, so a recycled holder's listeners refer to the event
        // it now shows.
        val event = getItem(position)
        holder.name.text = event.name
        holder.name.setOnClickListener { onEventClick(event) }
        // The listener is attached even when the button is hidden; GONE keeps it from being
        // clicked or taking space.
        holder.favourite.visibility = if (showFavourite) View.VISIBLE else View.GONE
        holder.favourite.setOnClickListener { onFavouriteClick(event) }
    }
}
