/*
 * Wraps a race-filtered participant request between the view model's load-started and
 * load-finished calls. When a page arrives, it replaces the list.
 */
package app.participants.listeners

import app.repository.PagedListLoader
import utils.FlowUtils
import network.NetworkResult
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
Loads participants for a specific race
 */
suspend fun FindParticipantsRaceLoader(vm: FindParticipantsViewModel, raceId: Long) {
    vm.onLoadStarted()
    // -1 means no race filter
    val raceId = if (raceId == -1L) null else raceId;

    // The query and the other filter are null, so only the race ID narrows the request. A race ID
    // of -1 therefore gives an unfiltered page.
    val data = FlowUtils.dataOrNull(
        FlowUtils.request<PagedCollection<Participant>>(
            PagedListLoader(vm.participantsRepository, null, raceId, null)
        ) as NetworkResult<*>
    ) as PagedCollection<Participant>?

    if (data != null) vm.appendParticipants(data, true)
    vm.onLoadFinished()
}
