/*
 * Fetches the timetable for a timestamp with default API options, caches it keyed by that
 * timestamp, and returns it.
 */
package app.repository

import ip.ApiOptions
import app.dispatch2.TimetableCache

class SnapshotSaveLambda(
    private val repository: TimetableRepository,
    private val timetableTimestamp: Long,
) {
    suspend operator fun invoke(): List<*> {
        val raw = repository.raceApi.fetchTimetable(timetableTimestamp, ApiOptions.defaults())
        val cache = TimetableCache(timetableTimestamp, raw)
        repository.timetableDao.saveTimetable(cache)
        // Callers get the fetched list itself, not the cache entry wrapping it.
        return raw
    }
}
