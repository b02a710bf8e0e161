package x2

/** Compose's Painter under its minified name. */
typealias f_2 = androidx.compose.ui.graphics.painter.Painter
