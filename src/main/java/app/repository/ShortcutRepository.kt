package app.repository

import api.ShortcutApi
import app.database.ShortcutDao
import app.database.UserDaoContract
import app.flags.AppFlags
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The shortcuts of the events: the lists by event, and each shortcut by id. */
class ShortcutRepository(val shortcutApi: ShortcutApi, val shortcutDao: ShortcutDao, val userDao: UserDaoContract) {
    val dao: UserDaoContract get() = userDao

    private val refreshes = MutableStateFlow(0)

    /** The stored shortcuts of the selected event, read again after each [refreshShortcuts]. */
    fun getShortcuts(): LiveData<List<*>> =
        refreshes.map { AppFlags.eventId?.let { shortcutDao.getShortcuts(it)?.items }.orEmpty() }.asLiveData()

    /** Fetches the selected event's shortcuts and stores them. */
    suspend fun refreshShortcuts() {
        val eventId = AppFlags.eventId ?: return
        ShortcutListContinuation(this, eventId).run()
        refreshes.value++
    }
}
