package app.profileqr

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

/** The analytics of the profile QR sheet. */
class ProfileQrAnalytics(private val analytics: Analytics) {
    /** The sheet was shown. */
    fun showQrView() = analytics.logEvent(AnalyticsEvent("profile_qr_view", AnalyticsParams()))
}
