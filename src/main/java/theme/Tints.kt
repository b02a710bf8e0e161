package theme

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import app.flags.AppFlags

/** The tint of a screen's icons: the event's primary colour. */
fun Fragment.iconTint(): ColorStateList = AppFlags.primaryColorStateList()

/** The tint of accents: the event's secondary colour. */
fun Fragment.accentTint(): ColorStateList = ColorStateList.valueOf(AppFlags.secondaryColor())

/** The colour of a screen's text buttons: the event's primary colour. */
fun Fragment.textColor(): Int = AppFlags.primaryColor()
