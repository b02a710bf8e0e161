/*
 * Keeps the last signed-in flag and app name in memory and sends each to the analytics tracker as
 * a user property, the boolean as text.
 */
package app.main

import app.analytics.Analytics

/** The main screen's analytics (also known as main.AnalyticsRepository). */
class MainAnalytics(val tracker: Analytics) {
    private var signedIn = false
    private var appName: String? = null

    fun setSignedInProperty(signedIn: Boolean) {
        this.signedIn = signedIn
        tracker.setUserProperty("signed_in", signedIn.toString())
    }

    fun setAppName(name: String) {
        appName = name
        tracker.setUserProperty("app_name", name)
    }
}
