package app.sponsor

import app.analytics.Analytics

/** The analytics of the sponsor list. */
class SponsorAnalytics(val analytics: Analytics)
