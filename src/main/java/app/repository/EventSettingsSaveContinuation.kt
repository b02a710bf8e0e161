/*
 * Sends a settings map to the API, stores the returned settings locally and returns them.
 */
package app.repository

import app.flags.AppFlags
import app.dispatch2.AnonymousSettings
import nu.veldezo.event_core.data.model.EventSettings

class EventSettingsSaveContinuation(
    private val repository: UserSettingsRepository,
    private val data: Map<*, *>
) : suspend () -> EventSettings {

    /**
     * Delegating to run lets an instance be passed wherever a suspend lambda returning settings is
     * expected.
     */
    override suspend fun invoke(): EventSettings = run()

    suspend fun run(): EventSettings {
        val settings = repository.settingsApi.updateSettings(data, AppFlags.now())
        // Stored under the selected event, where the settings list reads them.
        repository.settingsDao.insert(AnonymousSettings(AppFlags.currentEventId(), settings))
        return settings
    }
}
