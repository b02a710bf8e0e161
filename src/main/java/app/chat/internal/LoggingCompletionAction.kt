/*
 * Completion callback that only reads Logger.level and does nothing else.
 */
package app.chat.internal

import logging.Logger

object LoggingCompletionAction : () -> Unit {
    override fun invoke() {
        Logger.level
    }
}
