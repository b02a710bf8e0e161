package app.chat.internal

import android.app.Application
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.LocalChatStateDao
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.model.transfer.ChatInfo
import entities.Chat

/** The app user's chats and a chat's details as the backend serves them. Blocking: call off the main thread. */
class ChatRepository(
    private val application: Application,
    private val chatDao: ChatDao,
    private val chatApiFacade: ChatApiFacade,
    @JvmField val localChatStateDao: LocalChatStateDao,
    @JvmField val chatMessageDao: ChatMessageDao,
    @JvmField val purchaseRepository: PurchasedItemRepository,
    @JvmField val imageRepository: ImageRepository,
) {
    fun getChats(): List<Chat> = chatApiFacade.getChats()

    /** The given channel, or the app user's first one when none is given. */
    fun resolveChannelId(channelId: Long?): Long =
        channelId ?: getChats().firstOrNull()?.id ?: throw NoSuchElementException("No chat channel")

    fun getChatInfo(chatId: Long): ChatInfo = chatApiFacade.getChat(chatId)
}
