package ay

import timber.log.Timber

/** Minified holder of Timber's static logging face [a]: b = debug, i = info, k = warn, e = error, c = error of a throwable. */
class c_2 private constructor() {
    object Log {
        fun b(message: String) = Timber.d(message)
        fun b(tag: String, message: String) = Timber.tag(tag).d(message)
        fun i(message: String) = Timber.i(message)
        fun k(message: String) = Timber.w(message)
        fun e(tag: String, message: String) = Timber.tag(tag).e(message)
        fun c(throwable: Throwable) = Timber.e(throwable)
    }

    companion object {
        @JvmField
        val a = Log
    
        /** Timber.d with format arguments. */
        @JvmStatic
        fun b(format: String, vararg args: Any?) = Timber.d(format, *args)

        /** Timber.e of a throwable. */
        @JvmStatic
        fun j(throwable: Throwable) = Timber.e(throwable)
}
}
