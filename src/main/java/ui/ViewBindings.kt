package ui

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

/** The activity in the foreground; null while none is. */
object ViewBindings {
    @JvmStatic
    var currentActivity: Activity? = null
}

/** A solid [color] background with a [rippleColor] ripple. */
fun View.applyBackground(color: Int, rippleColor: Int) {
    background = RippleDrawable(ColorStateList.valueOf(rippleColor), ColorDrawable(color), null)
}
