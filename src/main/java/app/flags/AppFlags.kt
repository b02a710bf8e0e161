package app.flags

import app.preferences.PreferenceHolder
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.global.Feature

/** The app's build flavour and the features of the event it shows. */
object AppFlags {
    /** A white label app shows one organiser's events only. */
    @JvmField
    var isWhiteLabel: Boolean = false

    /** The features the loaded event switches on. */
    var features: Set<Feature> = emptySet()
        private set

    /** The selected event, as stored. */
    @JvmStatic
    val eventId: Long?
        get() = PreferenceHolder.eventId

    @JvmStatic
    fun currentEventId(): Long = PreferenceHolder.eventId ?: -1L

    /** The selected event the API calls are scoped to; -1 for none. */
    @JvmStatic
    fun current(): Long = currentEventId()

    /** The timestamp (epoch milliseconds) requests send as their time. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Called once the start event is known: it becomes the selected event and sets the features. */
    fun onEventLoaded(event: Event) {
        PreferenceHolder.eventId = event.id
        features = event.features.orEmpty().toSet()
    }

    fun isEnabled(feature: Feature): Boolean = feature in features

    /** The build's flag (white label): the profile calls then send their time. */
    @JvmStatic
    fun isFlagEnabled(): Boolean = isWhiteLabel
}
