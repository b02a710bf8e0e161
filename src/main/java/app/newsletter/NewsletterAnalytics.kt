package app.newsletter

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The analytics of the newsletter sheet. */
class NewsletterAnalytics(private val analytics: Analytics) {
    /** Logs an event without parameters. */
    fun simpleEventTracking(name: String) = analytics.logEvent(AnalyticsEvent(name, AnalyticsParams()))
}
