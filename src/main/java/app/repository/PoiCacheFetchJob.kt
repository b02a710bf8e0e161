/*
 * Fetches the event's POI cache list and returns the response without storing it.
 */
package app.repository

suspend fun FollowersRepository.PoiCacheFetchJob(eventId: Long): Response<List<POICache>> {
    return api.getPoiCache(eventId)
}
