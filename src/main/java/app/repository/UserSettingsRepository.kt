package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import ag.FlowUtils
import api.UserSettingsApi
import app.database.SettingsDao
import app.dispatch2.AnonymousSettings
import app.flags.AppFlags
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.data.model.EventSettings

/** The device's (anonymous) settings: saved on the server and stored by event. */
class UserSettingsRepository(val settingsApi: UserSettingsApi, val settingsDao: SettingsDao) {

    /** The stored settings of the selected event, null while none are stored. */
    fun getSettingsForCurrentEvent(): LiveData<AnonymousSettings?> = settingsDao.observe(AppFlags.currentEventId())

    /** The stored settings of the selected event, null while none are stored. */
    suspend fun loadAnonymous(): AnonymousSettings? = getSettingsForCurrentEvent().asFlow().first()

    /** Stores [settings] as they are. */
    suspend fun saveAnonymous(settings: AnonymousSettings) = settingsDao.insert(settings)

    /** Saves the notification flags of [settings] on the server as the device's, and stores its answer for the selected event. */
    suspend fun updateEventSettings(settings: EventSettings) = FlowUtils.safeCall(
        EventSettingsSaveContinuation(
            this,
            mapOf("general_updates" to settings.generalUpdates, "live_tracking_updates" to settings.liveTrackingUpdates)
        )
    )
}
