package com.thecloseapp.close.channel.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

/**
 * A chat push: which channel it is about and whether it opens the info view. Read from the push's
 * data, shown with sendNotification, and read back from the tapped notification's intent.
 */
class CloseChannelNotification(
    val channelId: Long,
    val openInInfoView: Boolean,
    val title: String?,
    val body: String?,
) {
    /** Shows the notification; tapping it starts [intent] carrying this channel. */
    fun sendNotification(context: Context, intent: Intent, icon: Int, id: Int, color: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Chat", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val tap = Intent(intent)
            .putExtra(EXTRA_CHANNEL_ID, channelId)
            .putExtra(EXTRA_OPEN_IN_INFO_VIEW, openInInfoView)
        val pending = PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(icon)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL = "close_channel"
        const val EXTRA_CHANNEL_ID = "close_channel_id"
        const val EXTRA_OPEN_IN_INFO_VIEW = "close_open_in_info_view"

        /** The chat notification an intent was started from, or null. */
        @JvmStatic
        fun from(intent: Intent?): CloseChannelNotification? {
            if (intent == null || !intent.hasExtra(EXTRA_CHANNEL_ID)) return null
            return CloseChannelNotification(
                intent.getLongExtra(EXTRA_CHANNEL_ID, 0L),
                intent.getBooleanExtra(EXTRA_OPEN_IN_INFO_VIEW, false), null, null,
            )
        }

        /** The chat push a message carries, or null when it is no chat push. */
        @JvmStatic
        fun from(remoteMessage: RemoteMessage): CloseChannelNotification? {
            val data = remoteMessage.data
            val channelId = data[EXTRA_CHANNEL_ID]?.toLongOrNull() ?: return null
            return CloseChannelNotification(channelId, data[EXTRA_OPEN_IN_INFO_VIEW] == "true", data["title"], data["body"])
        }
    }
}
