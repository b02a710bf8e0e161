package eventlist

import app.dispatch.DispatchLambda
import nu.veldezo.event_core.data.model.Event
import paging.PagingDataRecyclerView

/** A paged list of events, each opened with [onEventClick]; showing its last row runs [onLoadMore]. */
class EventsAdapter(showEmptyRow: Boolean, onEventClick: (Event) -> Unit, onLoadMore: () -> Unit, onListShown: () -> Unit) :
    PagingDataRecyclerView(showEmptyRow, onEventClick, onLoadMore, onListShown, retryAtEnd = true) {

    /** A row's item handed on when it is an event (DispatchLambda 15). */
    val onItemClick: (Any) -> Unit = { if (it is Event) onEventClick(it) }

    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // An event row's tap goes through DispatchLambda 15, which hands the row's item to onItemClick.
        if (getItem(position) is Event) holder.text.setOnClickListener { DispatchLambda(15, this).invoke(holder.bindingAdapterPosition) }
    }
}
