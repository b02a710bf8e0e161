package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import api.RaceApi
import app.database.TimetableDao
import app.dispatch2.TimetableCache
import app.network.safeApiCall
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.TimingLoop

/** The timing loops of the races, fetched and stored by race. */
class TimetableRepository(val raceApi: RaceApi, val timetableDao: TimetableDao) {

    /** The stored timing loops of the race, following the table. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun getTimingLoopsLive(eventId: Long, raceId: Long): LiveData<List<TimingLoop>> =
        timetableDao.observeTimetable(raceId).map { (it?.items ?: emptyList<TimingLoop>()) as List<TimingLoop> }.asLiveData()

    /** Fetches the race's timing loops and stores them. */
    suspend fun refreshTimingLoops(raceId: Long) = safeApiCall {
        raceApi.fetchTimetable(raceId, emptyMap()).also { timetableDao.saveTimetable(TimetableCache(raceId, it)) }
    }
}
