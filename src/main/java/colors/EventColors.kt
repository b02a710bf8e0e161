package colors

import android.content.res.ColorStateList
import app.flags.AppFlags

/** The loaded event's brand colours as tints. */
object EventColors {
    fun primaryTintList(): ColorStateList = AppFlags.primaryColorStateList()

    /** The colour of text on the event's buttons: its primary colour. */
    fun primaryTextColor(): Int = AppFlags.primaryColor()
}
