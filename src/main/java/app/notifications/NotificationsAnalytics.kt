package app.notifications

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The analytics of the notifications screen. */
class NotificationsAnalytics(val analytics: Analytics) {
    /** Logs an event without parameters. */
    fun simpleEventTracking(name: String) = analytics.logEvent(AnalyticsEvent(name, AnalyticsParams()))
}
