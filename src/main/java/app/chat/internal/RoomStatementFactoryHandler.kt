package app.chat.internal

import entities.ChatMessage
import failure.Failure

/** Stores new messages (a stored one under the same uuid is replaced). */
class RoomStatementFactoryHandler(messages: List<ChatMessage>, private val syncer: ChatSync, onFailure: (Failure) -> Unit) :
    MessageBatchWrite(messages, syncer, onFailure) {
    override fun write(message: ChatMessage) = syncer.chatMessageDao.insert(message)
}
