package app.timeline

import app.analytics.Analytics

/** The timeline's analytics (also known as timeline.AnalyticsRepository). */
class TimelineAnalytics(val tracker: Analytics)
