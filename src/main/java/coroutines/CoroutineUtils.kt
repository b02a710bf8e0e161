package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts the screens' coroutines. */
object CoroutineUtils {
    /** Runs [block] in [scope]. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Runs [block] on the main thread, tied to no screen. */
    fun launchDetached(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(Dispatchers.Main, block = block)

    /** Kotlin's delay. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
