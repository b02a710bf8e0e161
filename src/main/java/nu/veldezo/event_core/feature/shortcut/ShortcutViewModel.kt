/*
 * Backs the shortcut detail screen. It reads the required "id" argument, builds a Room LiveData
 * for the matching shortcuts row and derives shortcut from it through mapLiveData. Property
 * initializers run in declaration order, so shortcutId is set before shortcutFlow binds it. On
 * creation it tracks a view and then reloads that single shortcut.
 */
package nu.veldezo.event_core.feature.shortcut

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.PxDataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.database.ProfileSaveTask
import app.database.UserDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import lambdas.SharedFunctions
import livedata.mapLiveData
import androidx.room.RoomSQLiteQuery
import app.repository.ShortcutRepository
import app.shortcut.ShortcutAnalytics as ShortcutDetailAnalytics

@HiltViewModel
class ShortcutViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val shortcutRepository: ShortcutRepository,
    private val analytics: ShortcutDetailAnalytics
) : PxDataViewModel() {

    // Required navigation argument "id" of the shortcut to show.
    val shortcutId: Long = run {
        // Checking contains first separates a missing key from a key stored as null, and each case
        // raises its own exception.
        if (!handle.contains("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
        }
        handle.get<Long>("id")
            ?: throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
    }

    // Observes the stored shortcut row with this id.
    val shortcutFlow = run {
        // The cast throws ClassCastException if the repository's dao is not a UserDao.
        val dao = shortcutRepository.dao as UserDao
        // The 1 is the count of bind arguments, matching the single ? bound below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM shortcuts WHERE id=? LIMIT 1", 1)
        statement.bindLong(1, shortcutId)
        // false means the query does not run in a transaction. The LiveData re-queries whenever
        // the shortcuts table is invalidated, so stored changes reach observers without another
        // call.
        dao.database.invalidationTracker.createLiveData(arrayOf("shortcuts"), false, ProfileSaveTask(dao, 14, statement))
    }

    val shortcut = mapLiveData(shortcutFlow, SharedFunctions(2))

    init {
        viewModelScope.launch {
            analytics.trackShortcutView(shortcutId)
            reload()
        }
    }

    override suspend fun load() {
        shortcutRepository.refreshShortcut(shortcutId)
    }
}
