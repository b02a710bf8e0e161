package com.garnoro.close.utils

import timber.log.Timber

/** A problem worth reporting without stopping the app: creating one logs it. */
class LogForCrashlyticsException(message: String, cause: Throwable?) : Exception(message, cause) {
    init {
        Timber.w(this)
    }
}
