package app.repository

import app.flags.AppFlags
import app.dispatch2.ParticipantMellaRelStats
import nu.veldezo.event_core.data.model.Participant

class EventListLoader(
    private val participantRepository: ParticipantRepository,
    private val eventId: Long,
) {

    suspend fun load(): List<Participant> {
        val participants = participantRepository.participantApi.fetchParticipants(
            eventId = eventId,
            appTypeFilter = AppFlags.current(),
        )

        // Runs only after the fetch succeeds, storing the whole participant list as one stats row
        // keyed by eventId.
        participantRepository.participantMellaRelStatsDao.insert(
            stats = ParticipantMellaRelStats(
                eventId,
                participants,
            )
        )

        return participants
    }
}
