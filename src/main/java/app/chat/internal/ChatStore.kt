package app.chat.internal

import com.garnoro.close.api.facade.ChatApiFacade
import entities.Chat

/** The chats by id, as the backend has them. Blocking: call off the main thread. */
class ChatStore(private val chatApiFacade: ChatApiFacade) {
    /** The chat, or null when the backend has none under this id (or cannot be reached). */
    fun findChat(chatId: Long): Chat? = try {
        chatApiFacade.getChat(chatId).chat
    } catch (e: Exception) {
        null
    }
}
