package app.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// The minified members of Compose UI that this package's hand-expanded composables call (the runtime's are in z1).

/** The box's maxWidth, in dp. */
fun BoxWithConstraintsScope.b() = maxWidth.value

/** The box's constraints. */
val BoxWithConstraintsScope.b get() = constraints

/** [dp] in pixels. */
fun Density.x(dp: Float) = dp.dp.toPx()

/** [px] in dp. */
fun Density.o0(px: Float) = px.toDp().value

/** The paragraph's intrinsics (its maxIntrinsicWidth is a()). */
val Paragraph.a_2 get() = this

/** The paragraph's maxIntrinsicWidth. */
fun Paragraph.a() = maxIntrinsicWidth

/** The paragraph's height. */
fun Paragraph.b() = height

/** TextStyle's merge. */
fun TextStyle.c(other: TextStyle) = merge(other)
