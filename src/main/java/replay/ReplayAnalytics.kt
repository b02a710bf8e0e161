package replay

import app.analytics.Analytics

/** The analytics of the race replay. */
class ReplayAnalytics(val tracker: Analytics)
