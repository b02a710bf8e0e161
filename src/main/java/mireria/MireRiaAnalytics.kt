package mireria

import app.analytics.Analytics

/** The events overview's analytics (also known as overview.EventsOverviewAnalytics). */
class MireRiaAnalytics(val tracker: Analytics)
