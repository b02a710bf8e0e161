package app.flags

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import android.graphics.Color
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

    /** The selected event's id; -1 for none. */
    @JvmStatic
    fun eventId(): Long = currentEventId()

    @JvmStatic
    fun currentEventId(): Long = PreferenceHolder.eventId ?: -1L

    /** The selected event the API calls are scoped to; -1 for none. */
    @JvmStatic
    fun current(): Long = currentEventId()

    /** The timestamp (epoch milliseconds) requests send as their time. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** The colours of the app when the event names none. */
    const val DEFAULT_PRIMARY_COLOR = 0xFF0D47A1.toInt()
    const val DEFAULT_SECONDARY_COLOR = 0xFFFF6F00.toInt()

    /** The event loaded at the start, null until one is. */
    var currentEvent: Event? = null
        private set

    private var primary = DEFAULT_PRIMARY_COLOR
    private var secondary = DEFAULT_SECONDARY_COLOR

    /** Called once the start event is known: it becomes the selected event and sets the features and colours. */
    fun onEventLoaded(event: Event) {
        selectedEvent.postValue(event)
        PreferenceHolder.eventId = event.id
        currentEvent = event
        features = event.features.orEmpty().toSet()
        primary = event.primaryColor?.let { Color.parseColor(it) } ?: DEFAULT_PRIMARY_COLOR
        secondary = event.secondaryColor?.let { Color.parseColor(it) } ?: DEFAULT_SECONDARY_COLOR
    }

    /** The brand colours of the loaded event (ARGB). */
    @JvmStatic
    fun primaryColor(): Int = primary

    @JvmStatic
    fun secondaryColor(): Int = secondary

    fun isEnabled(feature: Feature): Boolean = feature in features

    /** Whether the profile feature is on: the profile setup may then be submitted. */
    fun isEnabled(): Boolean = isEnabled(Feature.PROFILE)

    /** The build's flag (white label): the profile calls then send their time. */
    @JvmStatic
    fun isFlagEnabled(): Boolean = isWhiteLabel

    /** The loaded event, for the screens to observe. */
    val selectedEvent = MutableLiveData<Event?>()

    /** What the screens of an event are opened with: the event and the features it switches on. */
    data class Settings(val eventId: Long, val features: Set<Feature>)

    fun settings(): Settings = Settings(currentEventId(), features)

    /** The primary colour as a tint. */
    @JvmStatic
    fun primaryColorStateList(): ColorStateList = ColorStateList.valueOf(primary)

    /** The selected event as LiveData, as the share screen follows it. */
    val current: androidx.lifecycle.LiveData<Event?> get() = selectedEvent

    /** The names the onboarding, profile setup and settings screens give the brand (primary) colour. */
    @JvmStatic
    fun themeColor(): Int = primary

    @JvmStatic
    fun buttonTextColor(): Int = primary

    @JvmStatic
    fun getColorBrand(): Int = primary

    @JvmStatic
    fun getColorBrandList(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun tintList(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun iconTint(): Int = primary

    @JvmStatic
    fun textColor(): Int = primary

    @JvmStatic
    fun themeColorText(): Int = primary

    @JvmStatic
    fun themeColorPrimary(): ColorStateList = primaryColorStateList()

    /** Signed in to an account: a login token is stored. */
    @JvmStatic
    fun isAuthenticated(): Boolean = globals.AppGlobals.isLoggedIn()

    // The following participants screens

    /** The app shows many events (not a single event's app), as the timeline reads it. */
    val isMultiEvent: Boolean
        get() = !PreferenceHolder.defaultPreferences.getBoolean("is_single_event", false)

    /** The tint of the secondary buttons: the event's secondary colour. */
    @JvmStatic
    fun colorSurfaceVariant(): ColorStateList = ColorStateList.valueOf(secondary)

    /** The colours of the participant detail: the live ring (secondary), the buttons' text and icons (primary). */
    @JvmStatic
    fun getLiveColor(): Int = secondary

    @JvmStatic
    fun getBtnTextColor(): Int = primary

    @JvmStatic
    fun getBtnIconColor(): ColorStateList = primaryColorStateList()

    /** The text of the participant detail's dashboard button. */
    class BtnText(val buttonTextRes: Int)

    @JvmStatic
    fun getBtnText(): BtnText = BtnText(events.tracx.courseduduc.R.string.participant_detail_to_dashboard)

    /** The sheets' tint: the event's primary colour (the QR sheet's buttons). */
    @JvmStatic
    fun themeColorList(): ColorStateList = primaryColorStateList()

    /** The links' and buttons' text colour on the sheets: the event's primary colour. */
    @JvmStatic
    val linkColor: Int get() = primaryColor()

    @JvmStatic
    val buttonTextColor: Int get() = primaryColor()

    /** The share screen's icon and progress tint, and its buttons' text colour: the event's primary colour. */
    @JvmStatic
    fun tintColors(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun textColors(): ColorStateList = primaryColorStateList()

    /** The event's colour for tinting icons and progress (the primary colour). */
    @JvmStatic
    fun tint(): ColorStateList = primaryColorStateList()

    /** The ranking filter's progress tint: the event's primary colour. */
    @JvmStatic
    fun tintColorStateList(): ColorStateList = primaryColorStateList()

    /** The colour of the event's text buttons and links: [textColor], [linkTextColor]. */
    @JvmStatic
    fun linkTextColor(): Int = primary

    @JvmStatic
    fun backgroundTint(): ColorStateList = primaryColorStateList()

    /** The colour of the event's buttons' text and icons (the primary colour). */
    @JvmStatic
    fun buttonText(): Int = primary

    @JvmStatic
    fun buttonTextList(): ColorStateList = primaryColorStateList()

    /** The settings rows' icon and image tint, the switches' accent, the list's progress tint: the event's primary colour. */
    @JvmStatic
    fun getIconTint(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun getImageTint(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun getAccentColor(): Int = primary

    val progressTint: ColorStateList get() = primaryColorStateList()

    fun progressTint(): ColorStateList = primaryColorStateList()

    /** Whether the settings list re-applies the configuration each time its view is made (else only after the account screen). */
    var shouldCheckConfiguration: Boolean = false
}
