package app.notifications

import app.analytics.Analytics

/** The analytics of the notifications screen. */
class NotificationsAnalytics(val analytics: Analytics)
