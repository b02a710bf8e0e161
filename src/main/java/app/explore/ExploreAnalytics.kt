package app.explore

import app.analytics.Analytics

/** The analytics of the explore screen. */
class ExploreAnalytics(val analytics: Analytics)
