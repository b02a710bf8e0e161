/*
 * Translates the flat, packed argument list of the hand-expanded composables into a call to
 * Material's Text inside the given composer. Packed longs become Color and TextUnit values. The
 * defaults mask restores Text's own defaults for some arguments, and a null modifier or style
 * falls back to Modifier and LocalTextStyle.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.textUnit
import androidx.compose.ui.graphics.Color
import composables.runComposable

/** Material's Text, as the hand-expanded composables call it. */
object z0_2 {
    /**
     * Text([text], ...) in [composer]: colours as Color's packed value, sizes as TextUnit's packed long, [overflow]
     * as TextOverflow's value; an argument whose bit is set in [defaults] takes Text's default.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: dm.k_2?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = runComposable(composer, 0) {
        // True when the caller supplied the argument at that bit, meaning the bit is clear in
        // defaults; with defaults = 4, given(2) is false and the colour becomes Color.Unspecified.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Only colour, overflow, softWrap, maxLines and minLines consult the mask; the three size
        // fields are always decoded from their packed longs. Overflow is Ellipsis only for value 2
        // and clips otherwise, and a null onTextLayout leaves the callback doing nothing.
        Text(
            text,
            modifier ?: Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            textUnit(fontSize),
            fontStyle,
            fontWeight,
            fontFamily,
            textUnit(letterSpacing),
            textDecoration,
            textAlign,
            textUnit(lineHeight),
            if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            { onTextLayout?.invoke(it) },
            style ?: (LocalTextStyle.current),
        )
    }
}
