package theme

import androidx.compose.ui.graphics.Color

/** The app's colours for Compose buttons. */
object AppColors {
    /** The app's primary blue (the "primary" colour resource). */
    val accent = Color(0xFF1E88E5)

    /** The background of a round icon. */
    val iconBackground = Color(0xFF546E7A)
}
