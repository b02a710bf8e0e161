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

/** The shortcuts of the events: the lists by event, and each shortcut by id. */
class ShortcutRepository(val shortcutApi: ShortcutApi, val shortcutDao: ShortcutDao, val userDao: UserDaoContract) {
    val dao: UserDaoContract get() = userDao

    private val shortcuts = MutableLiveData<List<Shortcut>>()

    /** The shortcuts last fetched by fetchShortcuts. */
    fun observeShortcuts(): LiveData<List<Shortcut>> = shortcuts

    /** Fetches the event's shortcuts published by now and hands them to observeShortcuts. */
    suspend fun fetchShortcuts(eventId: Long): NetworkResult<List<Shortcut>> =
        safeApiCall { shortcutApi.fetchShortcuts(eventId, AppFlags.now()).also { shortcuts.postValue(it) } }
}
