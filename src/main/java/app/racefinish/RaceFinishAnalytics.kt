package app.racefinish

import app.analytics.Analytics

/** The analytics of the race finish dialog. */
class RaceFinishAnalytics(val analytics: Analytics)
