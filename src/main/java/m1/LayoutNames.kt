@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import composables.runComposable

/** Arrangement's constants as the hand-expanded layouts read them: d Center. */
object j_2 {
    @JvmField val d = Arrangement.Center
}

/** Row's measure policy (foundation-layout's rowMeasurePolicy), as a hand-expanded Row emits its node with it. */
object o1_2 {
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        runComposable(composer, changed) { policy = rowMeasurePolicy(arrangement, alignment) }
        return policy!!
    }
}

/** Box: a is the Box of [modifier] with no content. */
object p_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer, changed) { Box(modifier) }
}
