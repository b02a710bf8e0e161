package app.config

import app.flags.AppFlags

/** Where the app's settings are kept. */
object AppConfig {
    /** The key the device's settings are stored under: the selected event. */
    fun settingsKey(): Long = AppFlags.currentEventId()
}
