package app.chat.internal

import app.chat.dao.ChatMessageDao
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.transfer.AllChatMessages
import enums.ContentType
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * A chat's messages between the backend and the device: fetches what changed since the newest stored
 * one into chat_message, and sends the app user's queued chat messages (text, or a photo from its JPEG
 * file). Blocking: call off the main thread.
 */
class ChatMessageService(
    private val chatMessageApiFacade: ChatMessageApiFacade,
    private val chatMessageDao: ChatMessageDao,
    private val appUserId: () -> Long,
) {
    private val chatSync = ChatSync(chatMessageDao)

    /** Fetches the chat's changes since the newest stored message and returns once they are stored. */
    fun fetchMessages(chatId: Long): AllChatMessages {
        val since = chatMessageDao.lastUpdate(chatId)
        val page = chatMessageApiFacade.getChatMessages(chatId, since, appUserId())
        val stored = CountDownLatch(1)
        ChatMessagesReceivedHandler(chatSync, MessageSaveFailureLogger, since, { stored.countDown() }, since == 0L).invoke(page)
        stored.await()
        return page
    }

    fun upload(chatId: Long, uuid: String, type: ContentType, message: String) {
        if (type == ContentType.ADD_CHAT_MESSAGE) chatMessageApiFacade.sendText(chatId, uuid, appUserId(), message)
        else chatMessageApiFacade.sendPhoto(chatId, uuid, appUserId(), File(message).readBytes())
    }
}
