package app.chat.internal

import entities.ChatMessage
import failure.Failure

/** Stores the changed messages over the stored ones. */
class UpdatedMessagesAction(messages: List<ChatMessage>, private val syncer: ChatSync, onFailure: (Failure) -> Unit) :
    MessageBatchWrite(messages, syncer, onFailure) {
    override fun write(message: ChatMessage) = syncer.chatMessageDao.insert(message)
}
