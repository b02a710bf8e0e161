package theme

import androidx.compose.ui.graphics.Color

/** The tint of the ribbon on the plus rating badge. */
val RibbonTint = Color(0xFFD81B60)
