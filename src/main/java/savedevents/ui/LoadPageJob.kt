/*
 * Fetches the given page and stores its pagination; when the result has no data, pagination keeps
 * its earlier value.
 */
package savedevents.ui

import app.network.FlowUtils
import app.repository.fetchPagedCollection
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel

internal suspend fun SavedEventsViewModel.LoadPageJob(page: String) {
    val result = FlowUtils.fetch { eventRepository.fetchPagedCollection(page) }
    FlowUtils.dataOrNull(result)?.let { pagination = it.pagination }
}
