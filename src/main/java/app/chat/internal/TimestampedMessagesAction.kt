package app.chat.internal

import com.garnoro.close.model.transfer.AllChatMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The end of handling one answer of the backend (the changes since lastSyncTime, or all messages on a
 * full sync): once the batches launched so far are written, the answer goes to [onDone].
 */
class TimestampedMessagesAction(
    private val syncer: ChatSync,
    private val lastSyncTime: Long,
    private val messages: AllChatMessages,
    private val onDone: (Any?) -> Unit,
    private val isFullSync: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (!syncer.written) delay(WAIT_MS)
        onDone(messages)
    }

    private companion object {
        const val WAIT_MS = 5L
    }
}
