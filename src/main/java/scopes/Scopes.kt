/*
 * Cancels a coroutine scope's job, with an optional cause; null gives none.
 */
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.cancel

/** Cancelling coroutine scopes. */
object Scopes {
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
