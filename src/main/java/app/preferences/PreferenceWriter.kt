package app.preferences

import android.content.SharedPreferences
import java.time.ZonedDateTime

/**
 * Writes [value] with a preferences editor, the key chosen by [kind]: 1 is the time until which the tracking map
 * does not offer the disabled-GPS popup again (`disabled_gps_popup_time`, epoch milliseconds).
 */
class PreferenceWriter(val value: Any?, val kind: Int) : (SharedPreferences.Editor) -> Any? {
    override fun invoke(editor: SharedPreferences.Editor): Any? =
        editor.putLong("disabled_gps_popup_time", (value as ZonedDateTime).toInstant().toEpochMilli())
}
