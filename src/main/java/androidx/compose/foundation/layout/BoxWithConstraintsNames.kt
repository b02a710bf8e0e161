package androidx.compose.foundation.layout

/** The scope of BoxWithConstraints under its minified name (its members the files call are in app.ui.compose). */
typealias c_2 = BoxWithConstraintsScope
