package app.sponsor

import app.analytics.Analytics

/** The analytics of the sponsor list. */
class SponsorAnalytics(val analytics: Analytics) {
    /** What the sponsor sheet tracks through. */
    val tracker: Analytics get() = analytics
}
