/*
 * Syncs one event through the sync repository and does not use the returned result.
 */
package app.main

import app.network.dataOrNull
import nu.veldezo.event_core.feature.main.MainViewModel

private class SingleEventLoader(
    private val model: MainViewModel,
    private val eventId: Long
) {
    suspend operator fun invoke() {
        model.syncRepository.syncEvent(eventId).dataOrNull()
    }
}
