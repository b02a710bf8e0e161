/*
 * Logs a failure from setting show-flow storage values, together with the failure's text.
 */
package app.chat.internal

import failure.Failure
import logging.Logger

object ShowFlowStorageFailureLogger : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.log("setShowFlowStorageValues failed because of failure:$failure")
    }
}
