package app.explore

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventType

/** The analytics of the explore screen. */
class ExploreAnalytics(val analytics: Analytics) {
    fun trackExplore() = analytics.logEvent(AnalyticsEvent("explore_view", AnalyticsEventType.VIEW))
}
