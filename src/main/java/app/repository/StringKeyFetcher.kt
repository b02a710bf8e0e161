/*
 * Fetches a timeline by its string key straight from the timeline API, with no local storing.
 */
package app.repository

import nu.veldezo.event_core.data.model.Timeline

class StringKeyFetcher(
    private val timelineRepository: TimelineRepository,
    private val key: String,
) {

    suspend fun load(): Timeline? {
        return timelineRepository.timelineApi.fetchTimelineByKey(key = key)
    }
}
