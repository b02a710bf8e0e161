package app.repository

import app.preferences.PreferenceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import api.NotificationApi
import app.database.NotificationDao
import app.dispatch2.NotificationsCache
import app.flags.AppFlags
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.shared.data.model.Pagination

class NotificationRepository(val notificationDao: NotificationDao, val notificationApi: NotificationApi) {
    /** Fetches the selected event's notifications and stores them under the event. */
    suspend fun syncNotifications(): NetworkResult<List<Notification>> = safeApiCall {
        val eventId = AppFlags.current()
        notificationApi.getNotifications(eventId).also { notificationDao.saveNotifications(NotificationsCache(eventId, it)) }
    }

    /** The stored notifications of [eventId] (null when none were fetched). */
    @Suppress("UNCHECKED_CAST")
    fun notifications(eventId: Long): LiveData<List<Notification>?> =
        getNotifications(eventId).map { it?.notifications as List<Notification>? }

    /** Fetches and stores the selected event's notifications, with how many of them are not read yet. */
    suspend fun loadNotifications(): NetworkResult<UnreadNotifications> = syncNotifications().let { result ->
        val read = PreferenceHolder.defaultPreferences.getStringSet("read_notification_ids", emptySet()).orEmpty()
        NetworkResult(result.status, result.data?.let { list -> UnreadNotifications(list, list.count { it.id !in read }) }, result.error)
    }

    /** Marks a notification as read (kept on the device). */
    suspend fun markAsRead(notificationId: Long) {
        val read = PreferenceHolder.defaultPreferences.getStringSet("read_notification_ids", emptySet()).orEmpty()
        PreferenceHolder.defaultPreferences.edit().putStringSet("read_notification_ids", read + notificationId.toString()).apply()
    }

    /** The stored notifications of the event, following the table. */
    fun getNotifications(eventId: Long): LiveData<NotificationsCache?> =
        notificationDao.observeNotifications(eventId).asLiveData()

    /**
     * Fetches the event's notifications and stores them. The API serves them in one list, so
     * there is no next page: the answer is null.
     */
    suspend fun fetchNotifications(eventId: Long): Pagination? {
        safeApiCall { notificationApi.getNotifications(eventId).also { notificationDao.saveNotifications(NotificationsCache(eventId, it)) } }
        return null
    }

    /** Stores a received push as a notification of [date] (its event; the selected one when null), newest first. */
    suspend fun saveNotification(uid: Int, title: String?, message: String?, date: Long?, mode: String?) {
        val eventId = date ?: AppFlags.current()
        val stored = notificationDao.getNotifications(eventId)?.notifications.orEmpty()
        val notification = Notification(uid.toString(), title, message, java.time.ZonedDateTime.now())
        notificationDao.saveNotifications(NotificationsCache(eventId, listOf(notification) + stored))
    }

    /** Fetches the selected event's notifications and counts those not read on this device. */
    suspend fun fetchUnreadCount(): NetworkResult<NotificationsUnread> = loadNotifications().let { result ->
        NetworkResult(result.status, result.data?.let { NotificationsUnread(it.unreadCount) }, result.error)
    }
}

/** The name the sync and the screens give it. */
typealias NotificationsRepository = NotificationRepository

/** Notifications with the count of those not read on this device. */
data class UnreadNotifications(val notifications: List<Notification>, val unreadCount: Int)
