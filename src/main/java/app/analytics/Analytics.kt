package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsParams(val values: Map<String, Any?> = emptyMap())

class AnalyticsEvent(val name: String, val params: AnalyticsParams)

/** Logs the app's analytics events to Firebase Analytics. */
class Analytics(private val firebaseAnalytics: FirebaseAnalytics) {
    fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.values.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        firebaseAnalytics.logEvent(event.name, bundle)
    }
}
