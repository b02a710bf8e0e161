package extensions

import android.content.res.ColorStateList

/** This colour (ARGB) as a one-colour state list. */
fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(this)
