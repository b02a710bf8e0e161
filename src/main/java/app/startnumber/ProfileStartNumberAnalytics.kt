package app.startnumber

import app.analytics.Analytics

/** The analytics of the start number screens. */
class ProfileStartNumberAnalytics(val analytics: Analytics)
