package app.preferences

import android.content.Context
import android.content.SharedPreferences

/** Preferences kept apart from the default ones: those the device backs up. */
object AppPreferences {
    lateinit var shouldBackupPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        shouldBackupPreferences = context.getSharedPreferences("backup_preferences", Context.MODE_PRIVATE)
    }
}
