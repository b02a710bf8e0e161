package eventsearch

import app.fragments.delayedSearch
import app.fragments.loadFirstPage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel

/** The search of a typed query (three characters or more), after its short delay. */
class SearchEventsBlock(private val model: SearchEventsViewModel, private val query: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.delayedSearch(query)
}

/** An emptied query lists the first page again. */
class ResetSearchBlock(private val model: SearchEventsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadFirstPage()
}
