package app.eventdetail

import app.analytics.Analytics

/** The analytics of the event detail sheet. */
class EventDetailAnalytics(val analytics: Analytics)
