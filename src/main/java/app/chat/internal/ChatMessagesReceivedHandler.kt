/*
 * Handles one batch of received chat messages: it flags the syncer as having received messages,
 * then launches each non-empty list of new, updated and deleted messages into its own background
 * coroutine on Dispatchers.Default. Each non-empty list also sets syncer.lastUpdateTime to the
 * current wall-clock time. A final coroutine always runs TimestampedMessagesAction with the whole
 * batch, the last sync time, onDone and the full-sync flag. That coroutine is launched
 * independently, so it is not ordered after the other coroutines finish.
 */
package app.chat.internal

import com.garnoro.close.model.transfer.AllChatMessages
import failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class ChatMessagesReceivedHandler(
    private val syncer: ChatSync,
    private val chat: (Failure) -> Unit,
    private val lastSyncTime: Long,
    private val onDone: (Any?) -> Unit,
    private val isFullSync: Boolean
) : (AllChatMessages) -> Unit {

    override fun invoke(allChatMessages: AllChatMessages) {
        val messages = allChatMessages
        Logger.level
        syncer.messagesReceived = true
        val newMessages = messages.chatMessages
        // The `== true` check treats a null list like an empty one, so a null list launches no
        // work and leaves lastUpdateTime unchanged.
        if (newMessages?.isNotEmpty() == true) {
            GlobalScope.launch(Dispatchers.Default, block = RoomStatementFactoryHandler(newMessages, syncer, chat))
            syncer.lastUpdateTime = System.currentTimeMillis()
        }
        val updatedMessages = messages.updatedChatMessages
        if (updatedMessages?.isNotEmpty() == true) {
            GlobalScope.launch(Dispatchers.Default, block = UpdatedMessagesAction(updatedMessages, syncer, chat))
            syncer.lastUpdateTime = System.currentTimeMillis()
        }
        val deletedMessages = messages.deletedChatMessages
        if (deletedMessages?.isNotEmpty() == true) {
            GlobalScope.launch(Dispatchers.Default, block = DeletedMessagesAction(deletedMessages, syncer, chat))
            syncer.lastUpdateTime = System.currentTimeMillis()
        }
        GlobalScope.launch(Dispatchers.Default, block = TimestampedMessagesAction(syncer, lastSyncTime, messages, onDone, isFullSync))
    }
}
