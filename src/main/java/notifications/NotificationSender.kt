package notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts the app's notifications through the system's notification manager. */
class NotificationSender(private val context: Context) {
    @android.annotation.SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) = NotificationManagerCompat.from(context).notify(id, notification)
}
