package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Fetch a [PagedCollection] and insert the items into the database
 */
internal suspend fun PagedCollectionRepository.fetchPagedCollection(url: String): PagedCollection<Event> {
    val collection = collectionApi.load(url)
    // The same items go to insertItems and then saveItems, in this order.
    insertItems(collection.items)
    saveItems(collection.items)
    return collection
}
