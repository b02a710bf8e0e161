/*
 * Handles a visible push: loads the related participant, picks a notification id from the
 * category, posts the built notification when allowed, then refreshes the badge from the server's
 * unread count. The badge refresh runs even if no notification is built or permission is missing.
 */
package app.push

import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.messaging.RemoteMessage as PushMessage
import notifications.NotificationBadge
import notifications.NotificationSender
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.shared.data.network.Status
import androidx.core.content.ContextCompat as PermissionUtils

class PushNotificationHandler(
	private val service: PushMessageService,
	private val remoteMessage: PushMessage,
) {

	suspend operator fun invoke() {
		val participant = PushMessageService.loadParticipant(service, remoteMessage.data)
		// Other categories get fixed negative ids, so messages of one category share an id.
		// Participant categories use the participant id, or 0 if none loads.
		val notificationId = when (remoteMessage.data["category"]) {
			"official_results" -> -3L
			"participant_started", "participant_finished", "participant_passed" -> participant?.id ?: 0L
			"general" -> -2L
			"article" -> -1L
			else -> Long.MIN_VALUE
		}

		PushMessageService.buildNotification(service, remoteMessage, participant)?.let { notification ->
			// Android 13 and later require the notification permission to be granted
			if (Build.VERSION.SDK_INT < 33 || PermissionUtils.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
				// toInt keeps only the low 32 bits, so Long.MIN_VALUE becomes 0, the same id as a
				// participant category with no participant.
				NotificationSender(service).notify(notificationId.toInt(), notification)
			}
		}

		val result = service.notificationRepository.fetchUnreadCount()
		when (result.status) {
			Status.SUCCESS -> {
				(result.data as NotificationsUnread?)?.let { NotificationBadge.setUnreadCount(it.count) }
			}

			else -> {
				// Ignore errors
			}
		}
	}
}
