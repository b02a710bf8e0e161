/*
 * Loads the participant for an event, preferring the repository's one-shot observed value over a
 * network fetch, and posts it only when one is found.
 */
package app.main

import app.network.dataOrNull
import nu.veldezo.event_core.feature.main.MainViewModel

private class ParticipantLoader(
    private val model: MainViewModel,
    private val eventId: Long
) {
    suspend operator fun invoke() {
        val participant = model.participantsRepository.observeParticipantOnce(eventId)
            ?: model.participantsRepository.fetchParticipant(eventId).dataOrNull()

        if (participant != null) {
            model.favouriteSignalView.postValue(participant)
        }
    }
}
