package app.profile

import app.analytics.Analytics

/** The analytics of the profile screens. */
class ProfileAnalytics(val analytics: Analytics)
