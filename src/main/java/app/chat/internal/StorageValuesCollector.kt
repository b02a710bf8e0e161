package app.chat.internal

import android.content.Context
import android.os.StatFs

/** Collects the device's storage values: the free and total bytes of the app's internal storage. */
class StorageValuesCollector(private val context: Context) {
    companion object {
        /** The values by name (bytes); a storage that may not be read throws SecurityException. Blocking: call off the main thread. */
        fun collectValues(collector: StorageValuesCollector): Map<String, Long> {
            val stats = StatFs(collector.context.filesDir.path)
            return mapOf("freeBytes" to stats.availableBytes, "totalBytes" to stats.totalBytes)
        }
    }
}
