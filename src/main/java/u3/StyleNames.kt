package u3

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** Compose text's style classes under their minified names. */
typealias g_2 = TextDecoration
typealias f_2 = TextAlign
