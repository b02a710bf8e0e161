package app.participant

import app.analytics.Analytics

/** The analytics of the participant detail sheet. */
class ParticipantAnalytics(val analytics: Analytics)
