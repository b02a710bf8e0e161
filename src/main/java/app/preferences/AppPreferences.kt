package app.preferences

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Preferences kept apart from the default ones: those the device backs up. */
object AppPreferences {
    lateinit var shouldBackupPreferences: SharedPreferences
        private set

    /** The app's default preferences (those of [PreferenceHolder]). */
    val defaultPreferences: SharedPreferences get() = PreferenceHolder.defaultPreferences

    /** The signed-in account's login token (the register screen keeps it), null when signed out. */
    val token: String? get() = defaultPreferences.getString("token", null)

    /** Moshi for the JSON kept in the preferences. */
    val moshi: Moshi by lazy { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }

    fun init(context: Context) {
        shouldBackupPreferences = context.getSharedPreferences("backup_preferences", Context.MODE_PRIVATE)
    }
}
