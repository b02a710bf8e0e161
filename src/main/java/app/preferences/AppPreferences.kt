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

    /** Moshi for the JSON kept in the preferences. */
    val moshi: Moshi by lazy { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }

    fun init(context: Context) {
        shouldBackupPreferences = context.getSharedPreferences("backup_preferences", Context.MODE_PRIVATE)
    }
}
