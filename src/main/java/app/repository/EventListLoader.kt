package app.repository

import app.flags.AppFlags
import app.dispatch2.ParticipantMellaRelStats
import nu.veldezo.event_core.data.model.MellaRelStatsItem

class EventListLoader(
    private val participantRepository: ParticipantRepository,
    private val eventId: Long,
) {

    suspend fun load(): List<MellaRelStatsItem> {
        val participants = participantRepository.participantApi.fetchMellaRelStats(
            participantId = eventId,
            eventId = AppFlags.current(),
        )

        // Runs only after the fetch succeeds, storing the stats as one row keyed by the
        // participant's id (held as eventId).
        participantRepository.participantMellaRelStatsDao.insert(
            stats = ParticipantMellaRelStats(
                eventId,
                participants,
            )
        )

        return participants
    }
}
