package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show notifications on this device. */
class NotificationChecker(private val context: Context) {
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
