package app.participants.listeners

import app.repository.PagedStringSync
import network.NetworkResult
import utils.FlowUtils
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
Loads the participants matching the query and appends them to the list.
 */
suspend fun SearchParticipantsLoader(
    vm: SearchParticipantsViewModel, query: String
) {
    (FlowUtils.dataOrNull(FlowUtils.request<PagedCollection<Participant>>(
        PagedStringSync(vm.participantsRepository, query, null)
    ) as NetworkResult<*>) as PagedCollection<Participant>?)?.let { page -> vm.appendPage(page) }
}
