/*
 * Reloads the saved event ids and fetches the first page, storing its total (0 when pagination is
 * null) and its pagination, then loads events even when the fetch returned no data.
 */
package savedevents.ui

import app.network.FlowUtils
import app.repository.PagedCollectionRefreshContinuation
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel

internal suspend fun SavedEventsViewModel.LoadFirstPageJob() {
    loadSavedEventIds()
    val result = FlowUtils.fetch { PagedCollectionRefreshContinuation(eventRepository).run() }
    FlowUtils.dataOrNull(result)?.let {
        _numberOfEvents.value = it.pagination?.total ?: 0
        pagination = it.pagination
    }
    loadEvents()
}
