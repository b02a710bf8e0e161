/*
 * Collects storage values from the collector state on the calling coroutine and delivers them to
 * storage through StorageValuesAction on Dispatchers.Main. A SecurityException raised during
 * collection or delivery routes onFailure through StorageFailureAction, also on Main. Any other
 * exception propagates to the caller.
 */
package app.chat.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageValuesSender(
    private val state: StorageValuesCollector,
    private val storage: (Any?) -> Unit,
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val storageValues = StorageValuesCollector.collectValues(state)
            withContext(Dispatchers.Main, StorageValuesAction(storage, storageValues))
        } catch (e: SecurityException) {
            withContext(Dispatchers.Main, StorageFailureAction(onFailure))
        }
    }
}
