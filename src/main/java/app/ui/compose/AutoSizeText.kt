/*
 * Picks a font size at which the text fits the layout scope passed to g, then draws the text once
 * at that size. autoSize is a mutable holder shared with AutoSizeTextLayout, which reads
 * autoSize.a on every invoke. Each step therefore writes a new size into the holder and invokes
 * the measurer again. A scaling loop first moves the size by the ratio of target width to measured
 * width. A second loop then cuts the size by 10% until height, width and maxLines all fit, clamps
 * it to maxFontSize and draws.
 */
package app.ui.compose

import androidx.compose.material.z0_2
import androidx.compose.ui.text.i0_2
import g3.q1_2
import kotlin.math.abs
import p3.d0_2
import z1.*

class AutoSizeText(
    val maxFontSize: Long,
    val padding: Float,
    val text: String,
    val color: Long,
    val fontWeight: p3.z_2,
    val fontFamily: d0_2,
    val fontStyle: p3.s_2,
    val letterSpacing: Long,
    val textDecoration: u3.g_2,
    val textAlign: u3.f_2,
    val background: Long,
    val maxLines: Int,
    val onTextLayout: dm.k_2,
    val textStyle: i0_2,
) : dm.o_2 {
    override fun g(
        scope: Any?,
        composerParam: Any?,
        changedParam: Any?,
    ): Any? {
        val this_BoxWithConstraints = scope as androidx.compose.foundation.layout.c_2
        val composer = composerParam as z1.n_2
        val changed = (changedParam as Number).toInt()

        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or if ((composer as z1.r_2).g(this_BoxWithConstraints)) 4 else 2
        }
        // When the masked flags equal 18 and A() returns true, only P() runs, and nothing is
        // measured or drawn on that pass.
        if ((dirty and 0x5b) == 18 && (composer as z1.r_2).A()) {
            (composer as z1.r_2).P()
        } else {
            val autoSize = kotlin.jvm.internal.x_2()
            // A maxFontSize that fails the B check is the starting size. One that passes it starts
            // from v(100) instead, and then always enters the scaling loop.
            autoSize.a = if (!com.bumptech.glide.c_2.B(maxFontSize)) maxFontSize else com.bumptech.glide.c_2.v(100)

            val textMeasurer =
                AutoSizeTextLayout(
                    textStyle,
                    autoSize,
                    color,
                    fontFamily,
                    fontWeight,
                    fontStyle,
                    letterSpacing,
                    textDecoration,
                    background,
                    text,
                    maxLines,
                    this_BoxWithConstraints,
                )

            var textLayoutResult = textMeasurer.invoke(composer, 0)

            val maxWidth = this_BoxWithConstraints.b()
            val halfPadding = padding / 2.0f
            // Example: a scope.b() of 300 with padding 20 gives halfPadding 10 and targetWidth
            // 290, so a measured width within 10 of 290 ends the scaling loop.
            val targetWidth = maxWidth - halfPadding

            // An infinite target gives the scaling nothing finite to aim at, so this case needs a
            // maxFontSize that fails the B check.
            if (targetWidth == Float.POSITIVE_INFINITY && com.bumptech.glide.c_2.B(maxFontSize)) {
                throw IllegalStateException(
                    "maxFontSize must be specified if the target with isn't finite!",
                )
            }

            val composerImpl = composer as z1.r_2
            composerImpl.U(1524337293)

            val textLayoutResults = composerImpl.l(q1_2.f) as v3.b_2

            // When maxFontSize is given and the text is already no wider than targetWidth, scaling
            // is skipped and the size can only shrink in the next loop.
            composerImpl.U(1524347397)

            // Scale the font size until the text width is within half the padding of the target width
            if (com.bumptech.glide.c_2.B(maxFontSize) ||
                targetWidth.compareTo(
                    textLayoutResults.o0((textLayoutResult as androidx.compose.ui.text.b_2).a_2.a()),
                ) < 0
            ) {
                while (true) {
                    val intrinsics = (textLayoutResult as androidx.compose.ui.text.b_2).a_2
                    if (textLayoutResults.o0(
                            abs(
                                textLayoutResults.x(
                                    targetWidth - textLayoutResults.o0(intrinsics.a()),
                                ),
                            ),
                        ).compareTo(halfPadding) <= 0
                    ) {
                        break
                    }
                    val currentSize = autoSize.a
                    // A target of 290 against a measured width of 362.5 gives a scale of 0.8,
                    // which turns size 20 into 16 before the text is measured again.
                    val scale = textLayoutResults.x(targetWidth) / intrinsics.a()
                    com.bumptech.glide.c_2.i(currentSize)
                    autoSize.a = com.bumptech.glide.c_2.H(v3.k_2.c(currentSize) * scale, currentSize and 0xff00000000L)
                    textLayoutResult = textMeasurer.invoke(composerImpl, 0)
                }
            }

            composerImpl.r(false)
            composerImpl.U(1524362424)
            // Shrink the font size by 10% until the text fits the constraints
            while (true) {
                val paragraph = textLayoutResult as androidx.compose.ui.text.b_2
                // Text that overflows maxLines skips the fit test and goes straight to the 10%
                // cut.
                if (!paragraph.didExceedMaxLines) {
                    val constraints = this_BoxWithConstraints.b
                    val maxHeight =
                        if (v3.a.d(constraints)) {
                            this_BoxWithConstraints.maxHeight.value
                        } else {
                            Float.POSITIVE_INFINITY
                        }

                    // Width is checked against the full scope.b(), not targetWidth. When
                    // d(constraints) is false, the height limit is infinite and never blocks a
                    // fit.
                    if (maxHeight.compareTo(textLayoutResults.o0(paragraph.b())) >= 0 &&
                        this_BoxWithConstraints.b().compareTo(
                            textLayoutResults.o0(paragraph.a_2.a()),
                        ) >= 0
                    ) {
                        composerImpl.r(false)
                        composerImpl.r(false)

                        // The clamp runs after the fit test, and the clamped size is not measured
                        // again. Sizes whose k_2.b values fail the l_2.a comparison are rejected
                        // before the clamp.
                        if (!com.bumptech.glide.c_2.B(maxFontSize)) {
                            val currentSize = autoSize.a

                            if (com.bumptech.glide.c_2.B(currentSize) || com.bumptech.glide.c_2.B(maxFontSize)) {
                                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                            }
                            if (!v3.l_2.a(v3.k_2.b(currentSize), v3.k_2.b(maxFontSize))) {
                                throw IllegalArgumentException(
                                    "Cannot perform operation for " + v3.l_2.b(v3.k_2.b(currentSize)) + " and " +
                                        v3.l_2.b(v3.k_2.b(maxFontSize)),
                                )
                            }
                            // For example, a size of 25.2 against a maxFontSize of 24 is drawn at
                            // 24.
                            if (v3.k_2.c(currentSize).compareTo(v3.k_2.c(maxFontSize)) > 0) {
                                autoSize.a = maxFontSize
                            }
                        }

                        z0_2.b(
                            text,
                            null,
                            color,
                            autoSize.a,
                            fontWeight,
                            fontFamily,
                            fontStyle,
                            letterSpacing,
                            textDecoration,
                            textAlign,
                            background,
                            0,
                            false,
                            maxLines,
                            0,
                            onTextLayout,
                            textStyle,
                            composerImpl,
                            0,
                            0,
                            22530,
                        )
                        break
                    }
                }
                val currentSize = autoSize.a
                com.bumptech.glide.c_2.i(currentSize)
                // Each pass keeps 90% of the size, so 20 becomes 18 and then 16.2, with the masked
                // bits of the old size carried over.
                autoSize.a = com.bumptech.glide.c_2.H(v3.k_2.c(currentSize) * 0.9f, currentSize and 0xff00000000L)
                textLayoutResult = textMeasurer.invoke(composerImpl, 0)
            }
        }

        return Unit
    }
}
