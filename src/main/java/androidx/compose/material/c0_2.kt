package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import composables.runComposable

/** Material's Icon, as the hand-expanded composables call it: [painter] tinted with [tint] (packed), no description. */
object c0_2 {
    @JvmStatic
    fun b(painter: Painter?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { if (painter != null) Icon(painter, null, modifier, Color(tint.toULong())) }
}
