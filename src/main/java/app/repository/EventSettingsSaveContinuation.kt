package app.repository

import app.flags.AppFlags
import app.dispatch2.AnonymousSettings
import nu.veldezo.event_core.data.model.EventSettings

class EventSettingsSaveContinuation(
    private val repository: UserSettingsRepository,
    private val data: Map<*, *>
) {

    suspend fun run(): EventSettings {
        // The settings are cached only after the update returns, so a failure leaves stored
        // settings untouched.
        val settings = repository.settingsApi.updateSettings(data, AppFlags.now())
        // AppFlags.now() is called again here, so this value may differ from the one sent above.
        repository.settingsDao.insert(AnonymousSettings(AppFlags.now(), settings))
        return settings
    }
}
