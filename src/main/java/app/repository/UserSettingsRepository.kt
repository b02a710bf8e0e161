package app.repository

import api.UserSettingsApi
import app.database.SettingsDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class UserSettingsRepository(val settingsApi: UserSettingsApi, val settingsDao: SettingsDao)
