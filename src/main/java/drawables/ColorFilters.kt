@file:JvmName("ColorFilters")

package drawables

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/** Tints the drawable (when there is one) with the colour in the given mode. */
fun applyColorFilter(drawable: Drawable?, color: Int, mode: PorterDuff.Mode) {
    drawable?.colorFilter = PorterDuffColorFilter(color, mode)
}
