package savedevents.ui

import app.network.FlowUtils
import app.repository.PagedCollectionContinuation
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel

internal suspend fun SavedEventsViewModel.LoadPageJob(page: String) {
    val result = FlowUtils.fetch(PagedCollectionContinuation(eventRepository, page, null))
    // Only pagination is updated, and a failed fetch keeps the previous pagination.
    FlowUtils.getDataOrNull(result)?.let { pagination = it.pagination }
}
