package app.eventslist

import app.analytics.Analytics

/** The events list's analytics. */
class EventsListAnalytics(val tracker: Analytics)
