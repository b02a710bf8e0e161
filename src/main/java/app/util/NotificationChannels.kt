package app.util

import androidx.core.app.NotificationManagerCompat

/** Whether notifications on [channelId] reach the user: the app's notifications are on and the channel is not switched off. */
fun NotificationManagerCompat.isChannelEnabled(channelId: String): Boolean =
    areNotificationsEnabled() && getNotificationChannel(channelId)?.importance != NotificationManagerCompat.IMPORTANCE_NONE
