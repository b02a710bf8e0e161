package services

import app.chat.internal.ChatMessageQueue
import enums.ContentType
import com.garnoro.close.api.facade.ChatMessageApiFacade
import entities.ChatMessage
import java.util.UUID

/**
 * A chat's messages: what the backend holds, merged with what the app user has queued and not yet
 * sent, in display order. Blocking: call off the main thread.
 */
class ChatService(
    private val chatMessageApiFacade: ChatMessageApiFacade,
    private val queue: ChatMessageQueue,
    private val appUserId: () -> Long,
) {
    private val messages = HashMap<Long, LinkedHashMap<String, ChatMessage>>()
    private val fetchedUntil = HashMap<Long, Long>()

    /**
     * Sends the queued uploads that are due, fetches what changed since the last fetch and returns
     * the chat's messages, oldest first.
     */
    fun getMessages(chatId: Long): List<ChatMessage> {
        queue.flush()
        val since = synchronized(this) { fetchedUntil[chatId] ?: 0L }
        val page = chatMessageApiFacade.getChatMessages(chatId, since, appUserId())
        synchronized(this) {
            val byUuid = messages.getOrPut(chatId) { LinkedHashMap() }
            for (message in page.messages) {
                byUuid[message.uuid] = message
                val updated = message.updatedAt?.time ?: 0L
                if (updated > (fetchedUntil[chatId] ?: 0L)) fetchedUntil[chatId] = updated
            }
            val sentUuids = byUuid.keys
            val pending = queue.pendingMessages(chatId).filter { it.uuid !in sentUuids }
            return sortMessages(byUuid.values + pending)
        }
    }

    /** Queues a text message and tries to send it now. */
    fun sendText(chatId: Long, text: String): String {
        val uuid = UUID.randomUUID().toString()
        queue.enqueue(ContentType.ADD_CHAT_MESSAGE, chatId, uuid, text)
        return uuid
    }

    /** Queues a photo message (JPEG file) and tries to send it now. */
    fun sendPhoto(chatId: Long, jpegPath: String): String {
        val uuid = UUID.randomUUID().toString()
        queue.enqueue(ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO, chatId, uuid, jpegPath)
        return uuid
    }

    companion object {
        /** By the backend's sortOrder (queued messages last), then by time, then by uuid. */
        @JvmStatic
        fun sortMessages(messages: Collection<ChatMessage>): List<ChatMessage> =
            messages.sortedWith(compareBy<ChatMessage>({ it.sortOrder }, { it.messageTime?.time ?: Long.MAX_VALUE }, { it.uuid }))
    }
}
