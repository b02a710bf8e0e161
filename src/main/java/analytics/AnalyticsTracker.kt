package analytics

import app.analytics.AnalyticsEvent

/** What the register module tracks its screen events with; the app's [app.analytics.Analytics] is it. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
