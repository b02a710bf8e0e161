package v3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType

/** Compose's Density under its minified name (its toPx and toDp are in app.ui.compose). */
typealias b_2 = Density

/** Constraints' hasBoundedHeight (d). */
object a {
    @JvmStatic fun d(constraints: Constraints) = constraints.hasBoundedHeight
}

/** A TextUnit's packed long: c its value, b its unit type. */
object k_2 {
    @JvmStatic fun c(textUnit: Long) = Float.fromBits(textUnit.toInt())
    @JvmStatic fun b(textUnit: Long) = textUnit and 0xff00000000L
}

/** TextUnitType's equality (a) and name (b). */
object l_2 {
    @JvmStatic fun a(type: Long, other: Long) = TextUnitType(type) == TextUnitType(other)
    @JvmStatic fun b(type: Long) = TextUnitType(type).toString()
}
