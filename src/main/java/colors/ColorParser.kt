package colors

import android.graphics.Color

/** A card's colour given as text (#RRGGBB or #AARRGGBB); null when there is none or it is not a colour. */
object ColorParser {
    @JvmStatic
    fun parseColor(color: String?): Int? =
        if (color.isNullOrEmpty()) null else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
}
