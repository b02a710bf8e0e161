/*
 * Reports itemsTransmitted to the sync API together with the value of AppFlags.now().
 */
package app.repository

import app.flags.AppFlags

class DelayedSyncContinuation(
    private val service: SyncService,
    private val itemsTransmitted: Long
) {

    suspend fun run() {
        val now = AppFlags.now()
        service.api.sync(itemsTransmitted, now)
    }
}
