package app.chat.internal

import android.app.Application
import app.di.ChannelComponent
import com.thecloseapp.close.channel.sdk.CloseChannelController
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.LocalChatStateDao
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.model.transfer.ChatInfo
import entities.Chat
import entities.ChatMessage
import enums.ContentType
import java.util.UUID

/**
 * The app user's chats, a chat's details as the backend serves them, and a chat's messages as the
 * device keeps them (chat_message), with what the app user has queued and not yet sent. Blocking:
 * call off the main thread.
 */
class ChatRepository(
    private val application: Application,
    private val chatDao: ChatDao,
    private val chatApiFacade: ChatApiFacade,
    @JvmField val localChatStateDao: LocalChatStateDao,
    @JvmField val chatMessageDao: ChatMessageDao,
    @JvmField val purchaseRepository: PurchasedItemRepository,
    @JvmField val imageRepository: ImageRepository,
) {
    /** The graph's upload queue the app user's messages go out through; its ChatMessageService fetches the messages. */
    val queue: ChatMessageQueue
        get() = (CloseChannelController.getGraph() as ChannelComponent).queueServiceProvider.get() as ChatMessageQueue

    fun getChats(): List<Chat> = chatApiFacade.getChats()

    /** The given channel, or the app user's first one when none is given. */
    fun resolveChannelId(channelId: Long?): Long =
        channelId ?: getChats().firstOrNull()?.id ?: throw NoSuchElementException("No chat channel")

    fun getChatInfo(chatId: Long): ChatInfo = chatApiFacade.getChat(chatId)

    /**
     * Sends the queued uploads that are due, fetches what changed into the device's store and returns
     * the chat's stored messages with the queued ones, in display order.
     */
    fun getMessages(chatId: Long): List<ChatMessage> {
        queue.flush()
        queue.chatMessageService.fetchMessages(chatId)
        @Suppress("UNCHECKED_CAST")
        val stored = chatMessageDao.getMessages(chatId) as List<ChatMessage>
        val sentUuids = stored.mapTo(HashSet()) { it.uuid }
        return sortMessages(stored + queue.pendingMessages(chatId).filter { it.uuid !in sentUuids })
    }

    /** Queues a text message and tries to send it now. */
    fun sendText(chatId: Long, text: String): String = send(ContentType.ADD_CHAT_MESSAGE, chatId, text)

    /** Queues a photo message (JPEG file) and tries to send it now. */
    fun sendPhoto(chatId: Long, jpegPath: String): String = send(ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO, chatId, jpegPath)

    private fun send(type: ContentType, chatId: Long, message: String): String =
        UUID.randomUUID().toString().also { queue.enqueue(type, chatId, it, message) }

    companion object {
        /** By the backend's sortOrder (queued messages last), then by time, then by uuid. */
        @JvmStatic
        fun sortMessages(messages: Collection<ChatMessage>): List<ChatMessage> =
            messages.sortedWith(compareBy<ChatMessage>({ it.sortOrder }, { it.messageTime?.time ?: Long.MAX_VALUE }, { it.uuid }))
    }
}
