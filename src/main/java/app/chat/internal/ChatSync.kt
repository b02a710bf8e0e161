package app.chat.internal

import app.chat.dao.ChatMessageDao
import java.util.concurrent.atomic.AtomicInteger

/**
 * The sync of chat messages into the device's store (chat_message): what the backend sent is written
 * in background batches (ChatMessagesReceivedHandler); this counts the batches still being written.
 */
class ChatSync(@JvmField val chatMessageDao: ChatMessageDao) {
    /** Whether an answer of the backend has come (even an empty one). */
    @Volatile
    var messagesReceived = false

    /** When a batch of changes was last taken on (epoch ms). */
    @Volatile
    var lastUpdateTime = 0L

    private val writing = AtomicInteger()

    /** A batch write was launched (counted from its launch, so a later wait sees it). */
    fun writeStarted() {
        writing.incrementAndGet()
    }

    fun writeDone() {
        writing.decrementAndGet()
    }

    /** Whether every batch launched so far is written. */
    val written: Boolean get() = writing.get() == 0
}
