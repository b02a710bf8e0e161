package nu.veldezo.event_core.data.model

import androidx.appcompat.app.AppCompatDelegate
import events.tracx.courseduduc.R

/** The app's light/dark appearance, with its label and the night mode it applies. */
enum class AppAppearance(val stringId: Int, val nightMode: Int) {
    SYSTEM(R.string.appearance_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(R.string.appearance_light, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.appearance_dark, AppCompatDelegate.MODE_NIGHT_YES),
    ;

    /** The label, as DispatchLambda 8 names it. */
    val nameRes: Int get() = stringId

    /** The stored setting (DispatchLambda 27): the night mode. */
    val setting: Int get() = nightMode
}
