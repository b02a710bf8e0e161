package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose foundation's modifiers under minified names: e background, f border; colours as Color or its packed value. */
object a {
    @JvmStatic fun e(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun e(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    @JvmStatic fun f(width: Float, modifier: Modifier?, brush: Brush, shape: Shape) = (modifier ?: Modifier).border(width.dp, brush, shape)
}
