package app.chat.internal

import kotlinx.coroutines.CoroutineScope

/** On the main thread: hands the collected storage values on. */
class StorageValuesAction(private val storage: (Any?) -> Unit, private val values: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storage(values)
}

/** On the main thread: the storage values could not be collected (not allowed). */
class StorageFailureAction(private val onFailure: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onFailure()
}
