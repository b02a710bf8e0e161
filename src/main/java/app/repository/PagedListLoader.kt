/*
 * Fetches one page of participants, optionally narrowed by query and event id, and filtered by the
 * current app flags, then replaces the locally stored participants with that page's data.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class PagedListLoader(
    private val participantRepository: ParticipantRepository,
    private val query: String?,
    private val eventId: Long?,
) {

    suspend fun load(): PagedCollection<Participant> {
        val participants = participantRepository.participantApi.fetchPaged(
            appTypeFilter = AppFlags.current(),
            query = query,
            eventId = eventId,
        )

        // Only the page's data list is stored; the paging wrapper is returned as fetched.
        participantRepository.replaceParticipants(participants.data)

        return participants
    }
}
