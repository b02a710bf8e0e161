package app.repository

import api.NotificationApi
import app.database.NotificationDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class NotificationRepository(val notificationDao: NotificationDao, val notificationApi: NotificationApi)
