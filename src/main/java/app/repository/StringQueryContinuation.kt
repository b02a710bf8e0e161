/*
 * Returns the collection API's search result for query as it comes; nothing is stored locally.
 */
package app.repository

class StringQueryContinuation(
    private val repository: PagedCollectionRepository,
    private val query: String,
) {

    suspend fun run(): Any {
        return repository.collectionApi.search(q = query)
    }
}
