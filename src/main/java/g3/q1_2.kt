package g3

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver

/** Compose UI's composition locals: f is LocalDensity, i LocalFontFamilyResolver. */
object q1_2 {
    @JvmField val f = LocalDensity
    @JvmField val i = LocalFontFamilyResolver
}
