/*
 * Fetches one POI by its key, which may be null, and returns the response.
 */
package app.repository

suspend fun FollowersRepository.PoiFetchByKey(key: String?): Response<POI> {
    return api.getPoiByKey(key)
}
