/*
 * Flushes the remote cache and, only if that call returns, resets CacheCounter to zero.
 */
package app.repository

import app.flags.AppFlags
import vt.CacheCounter

class FlushCacheContinuation(
    private val service: SyncService
) {

    suspend fun run() {
        service.api.flush(AppFlags.now())
        CacheCounter.setCount(0)
    }
}
