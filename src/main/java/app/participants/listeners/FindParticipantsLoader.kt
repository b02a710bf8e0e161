/*
 * Unlike the race loader, it does not signal load start or finish to the view model. It appends
 * with replace set to false, so earlier pages are kept.
 */
package app.participants.listeners

import app.repository.PagedStringSync
import utils.FlowUtils
import network.NetworkResult
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Loads the participants matching the query and appends them to the list
 */
suspend fun FindParticipantsLoader(
    vm: FindParticipantsViewModel,
    query: String
) {
    // The request result is cast to a nullable page. When no page comes back, the list is left
    // untouched.
    val collection = FlowUtils.dataOrNull(
        FlowUtils.request<PagedCollection<Participant>>(
            PagedStringSync(vm.participantsRepository, query, null)
        ) as NetworkResult<*>
    ) as PagedCollection<Participant>?

    if (collection != null) vm.appendParticipants(collection, replace = false)
}
