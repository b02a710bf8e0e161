/*
 * Fetches one shortcut by id, passing AppFlags.now() as since, saves it through userDao and
 * returns it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Shortcut

class ShortcutRemovalContinuation(
    private val shortcutRepository: ShortcutRepository,
    private val shortcutId: Long
) {

    suspend fun run(): Shortcut {
        val shortcut = shortcutRepository.shortcutApi.fetchShortcut(
            id = shortcutId,
            since = AppFlags.now()
        )
        // If saving throws, the fetched shortcut is never returned.
        shortcutRepository.userDao.saveProfile(shortcut)
        return shortcut
    }
}
