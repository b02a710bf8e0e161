/*
 * Fetches the continent by its key and returns the response unprocessed.
 */
package app.repository

import nu.veldezo.event_core.data.model.Continent

suspend fun ContinentRepository.ContinentFetch(continent: Continent): Response<Continent> {
    return api.getContinent(continent.key)
}
