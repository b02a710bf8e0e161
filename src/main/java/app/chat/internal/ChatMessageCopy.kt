package app.chat.internal

import entities.ChatMessage
import java.util.Date

/** A copy of the message (every field) with [chatTimeSent] as its time (messageTime, the send time of the app user's message). */
fun ChatMessage.copy(chatTimeSent: Date?): ChatMessage =
    ChatMessage(uuid, chatId, sticky, fromUserId, toUserId, chatTimeSent, type, body, buttonText, url, openUrlInApp, width.toLong(), height.toLong(),
        origin, backgroundColor, textColor, carousel, carouselSortOrder, title, description).also {
        it.sortOrder = sortOrder
        it.updatedAt = updatedAt
        it.localStateFlags = localStateFlags
        it.readMoreText = readMoreText
    }
