package app.chat.internal

import app.di.ChannelComponent
import com.garnoro.close.api.facade.ChatApiFacade
import com.thecloseapp.close.channel.sdk.CloseChannelController
import entities.Chat
import entities.Show

/** The chats by id, as the backend has them, and their senders (shows). Blocking: call off the main thread. */
class ChatStore(private val chatApiFacade: ChatApiFacade) {
    /** The chat, or null when the backend has none under this id (or cannot be reached). */
    fun findChat(chatId: Long): Chat? = try {
        chatApiFacade.getChat(chatId).chat
    } catch (e: Exception) {
        null
    }

    /** The chats' senders: their shows. */
    @JvmField
    val senderDao = Senders()

    class Senders {
        /** The show, or null when the backend has none under this id (or there is no graph any more). */
        fun findShow(showId: Long): Show? = try {
            (CloseChannelController.getGraph() as ChannelComponent).createShowRepository().findShow(showId)
        } catch (e: IllegalStateException) {
            null
        }
    }
}
