package coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Minified name of kotlinx.coroutines' Dispatchers as PageSelectedListener names the default one. */
object TaskContext {
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.Default
}
