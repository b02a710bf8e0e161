/*
 * Fetches an event's points of interest with default API options, stores them as one cache entry
 * keyed by the event id, and returns them.
 */
package app.repository

import ip.ApiOptions
import nu.veldezo.event_core.data.model.PoiCache

class PoiCacheLambda(
    private val repository: RaceRepository,
    private val eventId: Long,
) {
    suspend operator fun invoke(): List<*> {
        val data = repository.raceApi.fetchPois(eventId, ApiOptions.defaults())
        val entity = PoiCache(eventId = eventId, pois = data)
        // If this insert throws, the fetched list is never returned.
        repository.poiCacheDao.insertPoiCache(entity)
        return data
    }
}
