/*
 * Failure handler that discards every failure without logging or rethrowing it.
 */
package app.chat.internal

import failure.Failure

object IgnoredErrorHandler : (Failure) -> Unit {
    override fun invoke(error: Failure) {
    }
}
