package p3

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** Compose text's font classes under their minified names. */
typealias d0_2 = FontWeight
typealias z_2 = FontStyle
typealias s_2 = FontFamily
typealias r_2 = FontFamily.Resolver
