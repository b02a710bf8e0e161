package app.database

import app.dispatch2.ShortcutList
import nu.veldezo.event_core.data.model.Shortcut

/** The `shortcuts` table: single shortcuts by id. */
interface ShortcutStore {
    suspend fun saveProfile(shortcut: Shortcut)
    suspend fun getShortcut(id: Long): Shortcut?
}

/** The `list_shortcuts_cache` table: the shortcuts of each event. */
interface ShortcutDao {
    suspend fun saveProfiles(list: ShortcutList)
    suspend fun getShortcuts(eventId: Long): ShortcutList?
}
