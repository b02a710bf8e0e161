package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

open class AnalyticsParams(val values: Map<String, Any?> = emptyMap()) {
    /** The participant a participant detail event is about. */
    constructor(participantId: Long) : this(mapOf("participant_id" to participantId))

    /** The minifier's call with the defaults: [values] (a map, or null for none; the Java callers' null is typed
     * `Long`) and the mask of the defaulted parameters. */
    @Suppress("UNCHECKED_CAST")
    constructor(values: Any?, defaults: Int) : this((values as? Map<String, Any?>) ?: emptyMap())
}

/** No parameters. */
object EmptyParams : AnalyticsParams()

/** The event a screen event is about. */
class EventParams(eventId: Long?, eventName: String?) : AnalyticsParams(mapOf("event_id" to eventId, "event_name" to eventName))

/** An event update opened from the timeline. */
class EventUpdateParams(title: String, eventId: Long) : AnalyticsParams(mapOf("title" to title, "event_id" to eventId))

/** The kind of a screen event that has no other parameters. */
enum class AnalyticsEventType { VIEW, CLICK }

class AnalyticsEvent(val name: String, val params: AnalyticsParams) {
    constructor(name: String) : this(name, EmptyParams)

    constructor(name: String, type: AnalyticsEventType) : this(name, AnalyticsParams(mapOf("type" to type.name.lowercase())))
}

/** Logs the app's analytics events to Firebase Analytics. */
class Analytics(private val firebaseAnalytics: FirebaseAnalytics) : analytics.AnalyticsTracker {
    /** What the screens' analytics call (their `tracker`). */
    override fun track(event: AnalyticsEvent) = logEvent(event)

    /** The same as [track], as the participant detail sheet calls it. */
    fun log(event: AnalyticsEvent) = logEvent(event)

    fun setUserProperty(name: String, value: String?) = firebaseAnalytics.setUserProperty(name, value)

    /** The name the find participants screen sends an event under. */
    fun send(event: AnalyticsEvent) = logEvent(event)

    fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.values.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        firebaseAnalytics.logEvent(event.name, bundle)
    }
}
