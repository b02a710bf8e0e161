package logging

import timber.log.Timber

/** The app's log: its debug and error lines go to the Timber trees the app has planted. */
object AppLogger {
    val instance: AppLogger get() = this

    fun debug(message: String) = Timber.d(message)

    fun error(message: String) = Timber.e(message)
}
