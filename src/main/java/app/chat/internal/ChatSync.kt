package app.chat.internal

import app.chat.dao.ChatMessageDao
import app.di.ChannelComponent
import com.thecloseapp.close.channel.sdk.CloseChannelController
import entities.ChatMessage
import enums.ContentType
import session.ChatSession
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

    /**
     * Sends the app user's message (a text, or a photo from the JPEG path in its url) in the session's chat,
     * under its uuid, through the channel's upload queue as the chat screen sends; [onResult] gets whether it
     * went out now (false: it stays queued and is retried). Blocking: call off the main thread.
     */
    fun send(message: ChatMessage, session: ChatSession.Params, onResult: (Any?) -> Unit) {
        val queue = (CloseChannelController.getGraph() as ChannelComponent).queueServiceProvider.get() as ChatMessageQueue
        val photo = message.type == "PHOTO"
        queue.enqueue(if (photo) ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO else ContentType.ADD_CHAT_MESSAGE, session.chatId, message.uuid,
            if (photo) message.url else message.body)
        onResult(queue.waitingItems().none { it.uuid == message.uuid })
    }
}
