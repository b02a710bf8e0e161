package colors

import android.content.res.ColorStateList
import app.flags.AppFlags

/** The loaded event's brand colours as tints. */
object EventColors {
    fun primaryTintList(): ColorStateList = AppFlags.primaryColorStateList()
}
