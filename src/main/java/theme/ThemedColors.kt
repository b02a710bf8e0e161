package theme

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import app.flags.AppFlags

/** The tint of the screen's progress and accents: the event's primary colour. */
fun Fragment.getActivityThemedColorStateList(): ColorStateList = AppFlags.primaryColorStateList()
