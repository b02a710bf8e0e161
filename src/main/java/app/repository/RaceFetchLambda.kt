/*
 * Fetches one race by id with default API options, saves it through the race DAO, then returns it.
 */
package app.repository

import ip.ApiOptions
import nu.veldezo.event_core.data.model.Race

class RaceFetchLambda(
    private val repository: RaceRepository,
    private val raceId: Long,
) {
    suspend operator fun invoke(): Race {
        val data = repository.raceApi.fetchRace(raceId, ApiOptions.defaults())
        repository.raceDao.saveRace(data)
        return data
    }
}
