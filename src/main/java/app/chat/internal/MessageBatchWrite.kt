package app.chat.internal

import entities.ChatMessage
import failure.Failure
import kotlinx.coroutines.CoroutineScope

/**
 * A background write of one batch of messages into chat_message; a failed write goes to [onFailure].
 * Counted by the syncer from its creation until written.
 */
abstract class MessageBatchWrite(
    private val messages: List<ChatMessage>,
    private val syncer: ChatSync,
    private val onFailure: (Failure) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    init {
        syncer.writeStarted()
    }

    abstract fun write(message: ChatMessage)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            messages.forEach { write(it) }
        } catch (e: Exception) {
            onFailure(Failure(e))
        } finally {
            syncer.writeDone()
        }
    }
}
