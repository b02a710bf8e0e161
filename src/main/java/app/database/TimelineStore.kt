package app.database

import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Timeline

/** The `timeline` table: the fetched timeline of each event. */
interface TimelineStore {
    suspend fun insert(timeline: Timeline)
    fun observeTimeline(eventId: Long): Flow<Timeline?>
}
