package r2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor

/** Color on its packed value: b copies [color] with [alpha]; c is white. */
object v_2 {
    @JvmStatic fun b(color: Long, alpha: Float, unused: Float, defaults: Int) =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val c = Color.White.value.toLong()
}

/** SolidColor of a packed colour. */
fun z0_2(color: Long) = SolidColor(Color(color.toULong()))

/** The rectangle shape. */
object s0_2 {
    @JvmField val a_2 = RectangleShape
}
