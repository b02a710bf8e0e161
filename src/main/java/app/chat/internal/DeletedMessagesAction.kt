/*
 * Deletes each message of its batch from chat_message through the syncer's ChatMessageDao, as a
 * counted background write.
 */
package app.chat.internal

import entities.ChatMessage
import failure.Failure

/** Removes the deleted messages from the device. */
class DeletedMessagesAction(messages: List<ChatMessage>, private val syncer: ChatSync, onFailure: (Failure) -> Unit) :
    MessageBatchWrite(messages, syncer, onFailure) {
    override fun write(message: ChatMessage) = syncer.chatMessageDao.delete(message)
}
