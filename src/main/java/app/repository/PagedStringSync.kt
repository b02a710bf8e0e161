/*
 * Searches participants by a required text query and replaces the locally stored participants with
 * the returned page's data before returning the whole page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class PagedStringSync(
    private val participantRepository: ParticipantRepository,
    private val query: String,
) {

    suspend fun load(): PagedCollection<Participant> {
        val participants = participantRepository.participantApi.search(query = query)

        participantRepository.replaceParticipants(participants.data)

        return participants
    }
}
