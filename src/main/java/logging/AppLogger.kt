package logging

import timber.log.Timber

/** The app's debug log, on the Timber trees the app has planted. */
object AppLogger {
    fun debug(message: String) = Timber.d(message)
}
