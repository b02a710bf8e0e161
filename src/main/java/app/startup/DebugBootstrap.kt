/*
 * Performs one-time debug start-up and exposes a debug flag, a handler and a coroutine helper.
 */
package app.startup

import java.text.SimpleDateFormat
import trace.TraceOrigin
import util.markStackTrace

object DebugBootstrap {
    /**
     * Runs once, on first access, before debugHandler and coroutineHelper are initialised; reading
     * the const DEBUG_ENABLED is inlined and never triggers it.
     */
    init {
        val exception = Exception()
        markStackTrace(TraceOrigin::class.java.simpleName, exception)
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        DebugHandler(false)
        // Optional attach hook; resolves to null when the class cannot be loaded.
        runCatching {
            Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach").constructors[0]
                .newInstance() as (Boolean) -> Unit
        }.getOrNull()
    }

    const val DEBUG_ENABLED = true

    @JvmField
    val debugHandler = DebugHandler(true)

    @JvmField
    val coroutineHelper = CoroutineHelper()
}
