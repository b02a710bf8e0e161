package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in [composer], for the hand-expanded composables that pass their composer along: a composable
 * lambda is, once compiled, a function of the composer and its change flags.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit)(composer, changed)
}
