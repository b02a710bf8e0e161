/*
 * Fetches shortcuts with AppFlags.now() as since, stores them under the eventId given at
 * construction, and returns the same list.
 */
package app.repository

import app.flags.AppFlags
import app.dispatch2.ShortcutList

class ShortcutListContinuation(
    private val shortcutRepository: ShortcutRepository,
    private val eventId: Long
) {

    suspend fun run(): List<Any?> {
        val shortcuts = shortcutRepository.shortcutApi.fetchShortcuts(since = AppFlags.now())
        shortcutRepository.shortcutDao.saveProfiles(ShortcutList(eventId, shortcuts))
        return shortcuts
    }
}
