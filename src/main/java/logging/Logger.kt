package logging

import timber.log.Timber

/** The chat SDK's log: its messages go to the Timber trees the app has planted. */
object Logger {
    /** How many log trees take the messages (0: nothing is logged). */
    @JvmStatic
    val level: Int get() = Timber.treeCount

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun error(error: Throwable) = Timber.e(error)
}
