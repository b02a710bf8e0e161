package globals

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import app.flags.AppFlags
import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.Profile

/** App-wide state the main screen reads: the signed-in user and the colours of the loaded event. */
object AppGlobals {
    /** The signed-in user's profile; null when nobody is signed in. */
    val user = MutableLiveData<Profile?>()

    /** Signed in when a login token is stored. */
    fun isLoggedIn(): Boolean = AppPreferences.defaultPreferences.getString("token", null) != null

    /** The background of the bottom bar: the event's primary colour. */
    fun backgroundColor(): Int = AppFlags.primaryColor()

    /** The ripple of the bottom bar's items: the event's secondary colour, half transparent. */
    fun rippleColor(): ColorStateList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(AppFlags.secondaryColor(), 0x80))

    /** The tint of the bottom bar's container and button: the event's secondary colour. */
    fun tintList(): ColorStateList = ColorStateList.valueOf(AppFlags.secondaryColor())
}
