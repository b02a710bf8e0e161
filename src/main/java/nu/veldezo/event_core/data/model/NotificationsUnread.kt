package nu.veldezo.event_core.data.model

/** How many of the selected event's notifications are not read on this device. */
data class NotificationsUnread(@JvmField val count: Int)
