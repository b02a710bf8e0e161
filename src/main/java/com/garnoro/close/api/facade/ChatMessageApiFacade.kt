package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.model.transfer.AllChatMessages
import com.garnoro.close.model.transfer.NewChatMessage
import entities.ChatMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Reads a chat's messages and sends the app user's text and photo messages. */
class ChatMessageApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** Messages changed since [since] (epoch ms), with origin as seen by [userId]. */
    fun getChatMessages(chatId: Long, since: Long, userId: Long): AllChatMessages =
        closerApiClient.execute(closerApiClient.api.getChatMessages(chatId, since, userId))

    fun sendText(chatId: Long, uuid: String, fromUserId: Long, text: String): ChatMessage =
        closerApiClient.execute(closerApiClient.api.sendChatMessage(chatId, NewChatMessage(uuid, fromUserId, "TEXT", text)))

    fun sendPhoto(chatId: Long, uuid: String, fromUserId: Long, jpeg: ByteArray): ChatMessage =
        closerApiClient.execute(closerApiClient.api.sendPhoto(chatId, uuid, fromUserId, jpeg.toRequestBody("image/jpeg".toMediaType())))
}
