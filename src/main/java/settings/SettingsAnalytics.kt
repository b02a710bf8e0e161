package settings

import app.analytics.Analytics

/** The analytics of the settings list: the fragment logs its screen view through [analytics]. */
class SettingsAnalytics(val analytics: Analytics)
