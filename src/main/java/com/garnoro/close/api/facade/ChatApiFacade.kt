/*
 * Fetches the app user's chats, or one chat with its show and users, in blocking calls;
 * closerApiClient must be assigned first.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.model.transfer.ChatInfo
import entities.Chat

/** Chat channels of the app user. */
class ChatApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getChats(): List<Chat> = closerApiClient.execute(closerApiClient.api.getChats())

    fun getChat(chatId: Long): ChatInfo = closerApiClient.execute(closerApiClient.api.getChat(chatId))
}
