package app.rankingfilter

import app.analytics.Analytics

/** The analytics of the ranking filter screen. */
class RankingFilterAnalytics(val analytics: Analytics) {
    /** What the filter screen tracks its events with. */
    val tracker: Analytics get() = analytics
}
