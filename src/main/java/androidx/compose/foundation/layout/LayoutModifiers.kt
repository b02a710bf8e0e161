package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose foundation-layout's padding: l all sides, p by side ([defaults] marks those left at 0). */
object a {
    @JvmStatic fun l(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(bit: Int, value: Float) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }
}

/** Compose foundation-layout's size modifiers: c fillMaxWidth, g size; k is the Modifier they start from. */
object d_2 {
    @JvmStatic fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun g(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun k(): Modifier = Modifier
}
