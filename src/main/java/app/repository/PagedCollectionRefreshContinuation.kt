/*
 * Fetches the latest event page, has the repository process its items, and caches those items as
 * favourite events before returning the page.
 */
package app.repository

import app.dispatch2.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class PagedCollectionRefreshContinuation(
    private val repositoryRef: PagedCollectionRepository
) {

    suspend fun run(): PagedCollection<Event> {
        val pagedCollection = repositoryRef.collectionApi.fetchLatest()
        repositoryRef.processItems(pagedCollection.items)
        // Caching runs only after processItems returns.
        repositoryRef.favouriteEventsDao.saveFavouriteEvents(FavouriteEventsCache(pagedCollection.items, -1))
        return pagedCollection
    }
}
