package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ShortcutApi
import app.flags.AppFlags
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.Shortcut
import app.database.ShortcutDao
import app.database.UserDaoContract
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

    private val shortcuts = MutableLiveData<List<Shortcut>>()

    /** The shortcuts last fetched by fetchShortcuts. */
    fun observeShortcuts(): LiveData<List<Shortcut>> = shortcuts

    /** Fetches the event's shortcuts published by now and hands them to observeShortcuts. */
    suspend fun fetchShortcuts(eventId: Long): NetworkResult<List<Shortcut>> =
        safeApiCall { shortcutApi.fetchShortcuts(eventId, AppFlags.now()).also { shortcuts.postValue(it) } }

    /** Fetches the shortcut with this id (if published by now) and stores it; an error leaves the stored one as it was. */
    suspend fun refreshShortcut(shortcutId: Long): NetworkResult<Shortcut> =
        safeApiCall { ShortcutRemovalContinuation(this, shortcutId).run() }
}
