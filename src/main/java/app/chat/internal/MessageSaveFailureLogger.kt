package app.chat.internal

import failure.Failure
import logging.Logger

/** Only logs: chat messages that could not be stored come again with the next sync. */
object MessageSaveFailureLogger : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        Logger.log("Saving chat messages failed because of failure:$failure")
    }
}
