package eventlist

import nu.veldezo.event_core.data.model.Event
import paging.PagingDataRecyclerView

/** A paged list of events, each opened with [onEventClick]; showing its last row runs [onLoadMore]. */
class EventsAdapter(showEmptyRow: Boolean, onEventClick: (Event) -> Unit, onLoadMore: () -> Unit, onListShown: () -> Unit) :
    PagingDataRecyclerView(showEmptyRow, onEventClick, onLoadMore, onListShown, retryAtEnd = true) {

    /** A row's item handed on when it is an event (DispatchLambda 15). */
    val onItemClick: (Any) -> Unit = { if (it is Event) onEventClick(it) }

    public override fun getItem(position: Int): Any = super.getItem(position)
}
