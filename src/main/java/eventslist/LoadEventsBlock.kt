package eventslist

import app.dispatch2.EventsQuery
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_list.EventsListViewModel

/** Loads the events list again from its first page for a changed filter (its query is the filter's). */
class LoadEventsBlock(private val model: EventsListViewModel, private val query: EventsQuery, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadEvents(reset = true)
}
