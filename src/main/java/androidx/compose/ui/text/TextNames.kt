package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** TextStyle and Paragraph under their minified names. */
typealias i0_2 = TextStyle
typealias b_2 = Paragraph

/** A TextUnit from its packed long (value bits below, unit type in bits 32 to 39). */
fun textUnit(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xff00000000L))

/**
 * TextStyle's constructor with the arguments the hand-expanded text passes ([defaults] is the caller's mask of
 * the arguments left out, all of them given here): colours as Color's packed value, sizes as TextUnit's packed
 * long, [textAlign] as TextAlign's value (1 Left to 6 End, Int.MIN_VALUE unspecified).
 */
fun i0_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: Int,
    lineHeight: Long,
    defaults: Int,
) = TextStyle(
    color = Color(color.toULong()),
    fontSize = textUnit(fontSize),
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = textUnit(letterSpacing),
    textDecoration = textDecoration,
    textAlign = if (textAlign == Int.MIN_VALUE) TextAlign.Unspecified else TextAlign.values()[textAlign - 1],
    lineHeight = textUnit(lineHeight),
)

/** A paragraph of [intrinsics] laid out in [constraints] (packed), at most [maxLines] lines, ellipsized when [ellipsis]. */
fun b_2(intrinsics: ParagraphIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Long): Paragraph =
    Paragraph(intrinsics, Constraints(constraints), maxLines, if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip)
