/*
 * Measures the text at the size currently held in fontSizeRef.a and returns the result. Each
 * invoke builds a style from the stored fields and that size, merges it into baseStyle with c, and
 * derives width constraints from scope.b() through the value read from q1_2.f. It then passes
 * style, text and maxLines into a new b_2. Everything is built afresh on each call, so
 * AutoSizeText re-measures simply by invoking again.
 */
package app.ui.compose

import androidx.compose.ui.text.i0_2
import g3.q1_2
import kotlin.math.ceil
import p3.d0_2
import z1.*
import z1.n3_2

class AutoSizeTextLayout(
    val baseStyle: i0_2,
    val fontSizeRef: kotlin.jvm.internal.x_2,
    val color: Long,
    val fontWeight: d0_2,
    val fontStyle: p3.z_2,
    val fontSynthesis: p3.s_2,
    val letterSpacing: Long,
    val geometricTransform: u3.g_2,
    val background: Long,
    val text: String,
    val maxLines: Int,
    val scope: androidx.compose.foundation.layout.c_2,
) : dm.n_2 {

    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        val composerObj = composerParam as z1.n_2
        (changedParam as Number).toInt()
        val composer = composerObj as z1.r_2

        composer.U(1782874180)

        // The size is read at call time, so a value written into the holder before invoke is the
        // one measured.
        val fontSize = fontSizeRef.a
        val style =
            i0_2(
                color,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                letterSpacing,
                geometricTransform,
                Int.MIN_VALUE,
                background,
                16609104,
            )

        val style2 = baseStyle.c(style)
        val text = this.text
        val localDensity: n3_2 = q1_2.f
        // ceil rounds the converted width up, so 289.4 becomes 290 before it is passed to c.
        val constraints =
            kotlin.jvm.internal.k_2.c(
                ceil((composer.l(localDensity) as v3.b_2).x(scope.b())).toInt(),
                0,
                13,
            )
        val layoutDirection = composer.l(localDensity) as v3.b_2
        val density = composer.l(q1_2.i) as p3.r_2
        val resolver = rl.x_2.a_2
        val maxLines = this.maxLines

        val b1 =
            androidx.compose.ui.text.b_2(
                r3.d_2(style2, density, layoutDirection, text, resolver, resolver),
                maxLines,
                false,
                constraints,
            )

        composer.r(false)
        return b1
    }
}
