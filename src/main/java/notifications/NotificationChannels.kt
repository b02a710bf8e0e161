package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import events.tracx.courseduduc.R

/** The app's notification channels, `general` and `live_tracking`, which the push handler posts on. */
object NotificationChannels {
    @JvmStatic
    fun create(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel("general", context.getString(R.string.general_notifications), NotificationManager.IMPORTANCE_DEFAULT)
        )
        manager.createNotificationChannel(
            NotificationChannel("live_tracking", context.getString(R.string.live_tracking_title), NotificationManager.IMPORTANCE_HIGH)
        )
    }
}

/** Whether notifications are on for the app and the channel [id] exists and is not blocked. */
fun NotificationManagerCompat.isChannelEnabled(id: String): Boolean {
    if (!areNotificationsEnabled()) return false
    val channel = getNotificationChannelCompat(id) ?: return false
    return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
}
