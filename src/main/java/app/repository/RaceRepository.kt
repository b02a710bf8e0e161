package app.repository

import nu.veldezo.event_core.data.model.RaceState
import app.flags.AppFlags
import api.RaceApi
import app.database.PoiCacheDao
import app.network.NetworkResult
import app.network.safeApiCall
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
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
    /** The stored race, following the table; null while it is not stored. */
    fun observeRace(raceId: Long): LiveData<Race?> = raceDao.observeRace(raceId).asLiveData()

    /** Fetches the selected event's races and stores them, so that observeRaces shows them. */
    suspend fun fetchRaces(): NetworkResult<List<Race>> =
        safeApiCall { raceApi.getRaces(AppFlags.eventId()).also { raceDao.insertRaces(it) } }

    /** The id of the event the app shows. */
    suspend fun getSelectedEventId(): Long = AppFlags.eventId()

    fun getRaceSummaryNameLive(raceId: Long): LiveData<String?> =
        raceDao.observeRace(raceId).map { it?.name }.asLiveData()

    /** The races of the event as the server lists them; empty when it cannot be reached. */
    fun getRaces(eventId: Long): LiveData<List<Race>> = liveData {
        emit(safeApiCall { raceApi.getRaces(eventId) }.data.orEmpty())
    }

    /** The stored race as a result, following the table; its data is null while the race is not stored. */
    fun race(raceId: Long): LiveData<NetworkResult<Race>> =
        raceDao.observeRace(raceId).map { NetworkResult.success(it) }.asLiveData()

    /** The stored races of the event, following the table. */
    fun getAllRacesLive(eventId: Long): LiveData<List<Race>> =
        raceDao.observeAllRaces().map { races -> races.filter { it.eventId == eventId } }.asLiveData()

    /** Fetches the race and stores it; the timetable's name for [refreshRaceConfig]. */
    suspend fun refreshRace(raceId: Long) = refreshRaceConfig(raceId)

    /** Fetches the race (its configuration: timing loops, course) and stores it. */
    suspend fun refreshRaceConfig(raceId: Long) = safeApiCall {
        raceApi.fetchRace(raceId, emptyMap()).also { raceDao.saveRace(it) }
    }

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

    /** The title of the event's share card: the loaded event's name when [eventId] is that event, else none (0 is no event). */
    fun eventTitle(eventId: Long): String? = AppFlags.currentEvent?.takeIf { it.id == eventId }?.name

    /** The stored race as LiveData, as the replay reads it. */
    fun getRace(raceId: Long): LiveData<Race?> = observeRace(raceId)

    /** The state (before, during, after) of each stored race of the selected event, by race id; follows the table. */
    fun raceStatus(): LiveData<Map<Long, RaceState?>> = raceDao.observeAllRaces()
        .map { races -> races.filter { it.eventId == AppFlags.currentEventId() }.associate { it.id to it.state } }
        .asLiveData()

    /** Fetches the race and stores it, as the tracking map fetches its race. */
    suspend fun fetchRace(raceId: Long) = refreshRaceConfig(raceId)
}
