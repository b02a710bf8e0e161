/*
 * Reloads the saved profile, runs the overview merger discarding its result, then fetches events.
 */
package mireria

import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel
import util.getOrNull

internal suspend fun refreshOnSwipe(model: MireRiaViewModel) = with(model) {
    loadSavedProfile()
    eventRepository.overviewMerger().getOrNull()
    fetchEvents()
}
