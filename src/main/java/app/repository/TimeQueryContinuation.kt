/*
 * Calls fetchTime with the value of AppFlags.now() and returns the raw result, storing nothing.
 */
package app.repository

import app.flags.AppFlags

class TimeQueryContinuation(
    private val repository: PagedCollectionRepository
) {

    suspend fun run(): Any {
        val delta = AppFlags.now()
        return repository.collectionApi.fetchTime(delta)
    }
}
