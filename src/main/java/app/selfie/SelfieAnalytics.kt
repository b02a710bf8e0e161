package app.selfie

import app.analytics.Analytics

/** The analytics of the selfie screen. */
class SelfieAnalytics(val analytics: Analytics)
