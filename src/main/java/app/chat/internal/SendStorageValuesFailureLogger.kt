/*
 * Logs a failure from sending storage values, together with the failure's string form.
 */
package app.chat.internal

import failure.Failure
import logging.Logger

object SendStorageValuesFailureLogger : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.log("sendStorageValuesReceivedToCloseApi failed because of failure:$failure")
    }
}
