package app.repository

import api.ShortcutApi
import app.database.ShortcutDao
import app.database.UserDaoContract

/** The shortcuts of the events: the lists by event, and each shortcut by id. */
class ShortcutRepository(val shortcutApi: ShortcutApi, val shortcutDao: ShortcutDao, val userDao: UserDaoContract) {
    val dao: UserDaoContract get() = userDao
}
