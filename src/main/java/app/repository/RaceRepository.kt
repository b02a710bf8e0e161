package app.repository

import app.flags.AppFlags
import api.RaceApi
import app.database.PoiCacheDao
import app.network.safeApiCall
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.Race

class RaceRepository(
    val raceApi: RaceApi,
    val raceDao: RaceDao,
    val poiCacheDao: PoiCacheDao,
) {
    fun observeRaces(): Flow<List<Race>> = raceDao.observeAllRaces()

    fun getRaceFlow(raceId: Long): Flow<Race?> = raceDao.observeRace(raceId)

    /** The stored race's name, following the table; null while the race is not stored. */
    fun getRaceSummaryNameLive(raceId: Long): LiveData<String?> =
        raceDao.observeRace(raceId).map { it?.name }.asLiveData()

    fun observePoiCache(raceId: Long): Flow<POICache?> =
        poiCacheDao.observePoiCache(raceId, AppFlags.currentEventId())

    suspend fun refreshRaces() = run {
        // Read once, so the whole sync uses one event.
        val eventId = AppFlags.currentEventId()
        safeApiCall { RaceIdsSync(eventId) }
    }

    suspend fun clearRaceData() {
        raceDao.deleteAll()
        poiCacheDao.deleteAll()
    }

    /** The races of the selected event, as the data sync calls it. */
    suspend fun syncRaces() = refreshRaces()
}
