package effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import composables.runComposable
import kotlinx.coroutines.CoroutineScope

/** [LaunchedEffect] keyed by [key], in [composer]: runs [block] while the caller stays composed, again when the key changes. */
fun launchEffect(key: Any?, block: suspend (CoroutineScope) -> Unit, composer: Composer) =
    runComposable(composer, 0) { LaunchedEffect(key, block) }

/** The same, keyed by two values. */
fun launchKeyedEffect(key1: Any?, key2: Any?, block: suspend (CoroutineScope) -> Unit, composer: Composer) =
    runComposable(composer, 0) { LaunchedEffect(key1, key2, block) }
