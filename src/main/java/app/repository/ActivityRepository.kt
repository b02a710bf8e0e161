package app.repository

import api.ActivityApi
import app.database.ActivityDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class ActivityRepository(val activityApi: ActivityApi, val activityDao: ActivityDao)
