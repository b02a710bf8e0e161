package r1

import androidx.compose.foundation.shape.CircleShape

/** Compose foundation's shapes: a the circle. */
object f_2 {
    @JvmField val a = CircleShape
}
