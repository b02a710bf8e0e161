package app.participant

import app.analytics.Analytics

/** The analytics of the participant detail sheet. */
class ParticipantAnalytics(val analytics: Analytics) {
    /** What the sheet and its pages log through. */
    @JvmField
    val tracker: Analytics = analytics
}
