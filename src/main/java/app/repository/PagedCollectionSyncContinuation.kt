package app.repository

import nu.veldezo.shared.data.model.PagedCollection
import app.preferences.PreferenceHolder
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.dispatch2.FlagPreferenceEditor

class PagedCollectionSyncContinuation(
    private val repository: PagedCollectionRepository,
    private val page: Int
) {

    /**
     * Fetches a page, processes its items, then records whether it was the first page. For
     * example, currentPage 2 stores false.
     */
    suspend fun run(): PagedCollection<*> {
        val pagedCollection = repository.collectionApi.fetchPage(page)
        // If the fetch throws, the preference write below never runs.
        repository.processItems(pagedCollection.items)

        // The flag is set when there is no pagination info or this is the first page
        d_2.C(PreferenceHolder.defaultPreferences,
            false,
            FlagPreferenceEditor(1, pagedCollection.pagination?.let { it.currentPage == 1 } ?: true)
        )
        return pagedCollection
    }
}
