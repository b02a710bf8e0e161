package app.preferences

import android.content.Context
import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.ProfileRole

/** The app's default shared preferences and the values kept in them. */
object PreferenceHolder {
    lateinit var defaultPreferences: SharedPreferences

    fun init(context: Context) {
        defaultPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /** The selected event; null when none is. */
    var eventId: Long?
        get() = readId("event_id")
        set(value) = writeId("event_id", value)

    /** The ranking whose stored filter the ranking list reads (the selected one); the filter button opens it. */
    @JvmStatic
    var storedId: Long?
        get() = readId("ranking_id")
        set(value) = writeId("ranking_id", value)

    private fun readId(key: String): Long? = defaultPreferences.getLong(key, -1L).takeIf { it != -1L }

    private fun writeId(key: String, value: Long?) =
        defaultPreferences.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()

    /** The session token the API gave this device. */
    var sessionToken: String?
        get() = defaultPreferences.getString("session_token", null)
        set(value) {
            defaultPreferences.edit().putString("session_token", value).apply()
        }

    /** The selected event (the name the timeline reads it under). */
    val selectedEventId: Long? get() = eventId

    fun saveEventId(eventId: Long) {
        this.eventId = eventId
    }

    @JvmName("storedEventId")
    fun getEventId(): Long? = eventId

    /** The events whose race selection was kept, stored as a comma separated list. */
    fun storedEventIds(preferences: SharedPreferences): List<Long> = readIds(preferences, "event_ids")

    fun writeEventIds(editor: SharedPreferences.Editor, eventIds: List<Long>) {
        editor.putString("event_ids", eventIds.joinToString(","))
    }

    /** The events whose timeline was opened before. */
    var openedEventIds: List<Long>
        get() = readIds(defaultPreferences, "opened_event_ids")
        set(value) {
            defaultPreferences.edit().putString("opened_event_ids", value.joinToString(",")).apply()
        }

    /** Set when the timeline asks for another event; the events list reads it. */
    var eventSwitchRequested: Boolean
        get() = defaultPreferences.getBoolean("event_switch_requested", false)
        set(value) {
            defaultPreferences.edit().putBoolean("event_switch_requested", value).apply()
        }

    private fun readIds(preferences: SharedPreferences, key: String): List<Long> =
        preferences.getString(key, null).orEmpty().split(",").mapNotNull { it.toLongOrNull() }

    /** The role picked in onboarding or the profile setup; null until one is. */
    var role: ProfileRole?
        get() = defaultPreferences.getString("role", null)?.let { name -> ProfileRole.entries.firstOrNull { it.name == name } }
        set(value) {
            defaultPreferences.edit().putString("role", value?.name).apply()
        }

    /** The chosen light/dark appearance; follows the device until one is chosen. */
    var appearance: AppAppearance
        get() = defaultPreferences.getString("appearance", null)?.let { name -> AppAppearance.entries.firstOrNull { it.name == name } }
            ?: AppAppearance.SYSTEM
        set(value) {
            defaultPreferences.edit().putString("appearance", value.name).apply()
            // The night mode of the chosen appearance applies from the next (re)created activity on.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(value.nightMode)
        }

    /** Until when the newsletter sheet is not to be shown again (its "not now"); null when it may show. */
    var DO_NOT_SHOW_NEWSLETTER_MODAL: java.time.ZonedDateTime?
        get() = defaultPreferences.getString("do_not_show_newsletter_modal", null)?.let { java.time.ZonedDateTime.parse(it) }
        set(value) {
            defaultPreferences.edit().putString("do_not_show_newsletter_modal", value?.toString()).apply()
        }

    /** The JSON reader and writer of stored structured values (the selected roles, DispatchLambda 23). */
    val moshi: com.squareup.moshi.Moshi by lazy { com.squareup.moshi.Moshi.Builder().build() }

    /** The type the selected roles are stored under "selected_roles" with: a map of role names to values. */
    val selectedRolesType: java.lang.reflect.Type =
        com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
}
