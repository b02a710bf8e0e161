package px

import androidx.core.graphics.ColorUtils

/** Colour helpers of the event's colours. */
object ImageLoader {
    /** A text colour of [color] that stays readable on a light background: darkened when too light. */
    @JvmStatic
    fun toTextColor(color: Int): Int =
        if (ColorUtils.calculateLuminance(color) > 0.5) ColorUtils.blendARGB(color, 0xFF000000.toInt(), 0.5f) else color
}
