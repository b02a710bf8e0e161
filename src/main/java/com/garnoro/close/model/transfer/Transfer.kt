package com.garnoro.close.model.transfer

import entities.Chat
import entities.ChatMessage
import entities.Show
import entities.User

/** A chat's messages sent, changed and deleted since the asked time, and how many the chat holds. */
class AllChatMessages(
    val chatMessages: List<ChatMessage>? = null,
    val updatedChatMessages: List<ChatMessage>? = null,
    val deletedChatMessages: List<ChatMessage>? = null,
    private val totalSize: Int = 0,
) {
    fun getTotalSize(): Int = totalSize
}

/** A chat with its show and members. */
class ChatInfo(val chat: Chat, val show: Show, val users: List<User> = emptyList())

/** Sent to register the app user; the answer carries its userId. */
class AppUserRegistration(val deviceDescription: String? = null, val userId: Long = 0)

/** The push token and whether notifications are on. */
class PushInfo(val token: String, val enabled: Boolean)

/** A text message the app user sends. */
class NewChatMessage(val uuid: String, val fromUserId: Long, val type: String, val body: String?)
