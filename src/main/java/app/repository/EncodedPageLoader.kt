/*
 * Fetches an event page for Base64-encoded input, has the repository process its items, then
 * returns the page.
 */
package app.repository

import android.util.Base64
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class EncodedPageLoader(
    private val repository: PagedCollectionRepository,
    private val input: String?
) {

    suspend fun load(): PagedCollection<Event> {
        // NO_WRAP leaves line breaks out of the encoded text; a null input passes through as null.
        val encoded = input?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }
        val pagedCollection = repository.collectionApi.fetchEncodedPage(encoded, 30)
        repository.processItems(pagedCollection.items)
        return pagedCollection
    }
}
