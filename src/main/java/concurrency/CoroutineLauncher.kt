package concurrency

import builders.CoroutineUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** kotlinx.coroutines' launch with its defaults mask, for Kotlin callers handing it a suspend block (builders.CoroutineUtils takes it as Java hands it). */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineUtils.launch(scope, context, start, block as Function2<*, *, *>, mask)
}
