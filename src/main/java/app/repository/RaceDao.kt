package app.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Race

/** The `race` table. */
interface RaceDao {
    fun observeAllRaces(): Flow<List<Race>>
    fun observeRace(raceId: Long): Flow<Race?>
    suspend fun syncRaceIds(raceIds: List<Long>)
    suspend fun insertRaces(races: List<Race>)
    suspend fun saveRace(race: Race)

    /**
     * Stores [availableRaces]; with [clearExistingParticipants] the stored participants go, except, with
     * [retainOngoingParticipantRaces], those of races that have started.
     */
    suspend fun replaceParticipants(
        availableRaces: List<Race>,
        clearExistingParticipants: Boolean,
        retainOngoingParticipantRaces: Boolean,
    )

    suspend fun deleteAll()
}

typealias POICache = nu.veldezo.event_core.data.model.PoiCache
