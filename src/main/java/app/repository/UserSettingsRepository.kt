package app.repository

import androidx.lifecycle.LiveData
import api.UserSettingsApi
import app.database.SettingsDao
import app.dispatch2.AnonymousSettings
import app.flags.AppFlags

/** The device's (anonymous) settings: saved on the server and stored by event. */
class UserSettingsRepository(val settingsApi: UserSettingsApi, val settingsDao: SettingsDao) {

    /** The stored settings of the selected event, null while none are stored. */
    fun getSettingsForCurrentEvent(): LiveData<AnonymousSettings?> = settingsDao.observe(AppFlags.currentEventId())
}
