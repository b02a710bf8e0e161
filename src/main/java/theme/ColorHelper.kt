package theme

import android.content.res.ColorStateList
import app.flags.AppFlags

/** The loaded event's primary colour as a tint. */
object ColorHelper {
    fun getPrimaryColor(): ColorStateList = AppFlags.primaryColorStateList()

    /** A colour that reads on the form's background: the event's primary colour. */
    fun getTextContrastColor(): Int = AppFlags.primaryColor()
}
