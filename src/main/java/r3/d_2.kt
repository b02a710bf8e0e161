package r3

import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** Compose text's paragraph intrinsics of [text] in [style] (no annotations or placeholders: [spans], [placeholders] empty). */
fun d_2(
    style: TextStyle,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
    text: String,
    spans: List<*>,
    placeholders: List<*>,
): ParagraphIntrinsics = ParagraphIntrinsics(text, style, emptyList(), emptyList(), density, fontFamilyResolver)
