package app.chat.internal

import com.garnoro.close.api.facade.ChatMessageApiFacade
import enums.ContentType
import java.io.File

/** Sends the app user's queued chat messages (text, or a photo from its JPEG file) to the backend. */
class ChatMessageService(private val chatMessageApiFacade: ChatMessageApiFacade, private val appUserId: () -> Long) {
    fun upload(chatId: Long, uuid: String, type: ContentType, message: String) {
        if (type == ContentType.ADD_CHAT_MESSAGE) chatMessageApiFacade.sendText(chatId, uuid, appUserId(), message)
        else chatMessageApiFacade.sendPhoto(chatId, uuid, appUserId(), File(message).readBytes())
    }
}
