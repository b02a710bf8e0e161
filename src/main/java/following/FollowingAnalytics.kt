package following

import app.analytics.Analytics

/** The analytics of the following screen. */
class FollowingAnalytics(val analytics: Analytics) {
    /** What the screen tracks its events with. */
    val tracker: Analytics get() = analytics
}
