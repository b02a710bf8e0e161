package app.shortcut

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The analytics of the shortcut detail sheet. */
class ShortcutAnalytics(val tracker: Analytics) {
    /** The sheet showed the shortcut with this id. */
    fun trackShortcutView(shortcutId: Long) =
        tracker.track(AnalyticsEvent("shortcut_view", AnalyticsParams(mapOf("shortcut_id" to shortcutId))))
}
