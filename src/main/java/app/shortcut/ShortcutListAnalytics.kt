package app.shortcut

import app.analytics.Analytics

/** The analytics of the shortcut list: the fragment tracks its events through [tracker]. */
class ShortcutListAnalytics(val tracker: Analytics)
