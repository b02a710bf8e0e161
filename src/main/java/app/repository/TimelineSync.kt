/*
 * Fetches the timeline for the current app flags and stores it through the timeline DAO before
 * returning it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Timeline

class TimelineSync(
    private val timelineRepository: TimelineRepository,
) {

    suspend fun load(): Timeline {
        val timeline = timelineRepository.timelineApi.fetchTimeline(AppFlags.current())

        timelineRepository.timelineDao.insert(timeline)

        return timeline
    }
}
