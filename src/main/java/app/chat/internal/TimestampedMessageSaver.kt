/*
 * Saves a copy of a message whose sent time is replaced by a fixed timestamp, with
 * groupIdLocallySorted set to that timestamp's milliseconds, then calls onDone.
 * RoomStatementFactoryHandler writes the copy in a background coroutine. Kind 0 logs save failures
 * through MessageSaveFailureLogger, and any other kind ignores them. A null message skips the
 * save, but onDone still runs, and it never waits for the save to finish.
 */
package app.chat.internal

import entities.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class TimestampedMessageSaver(
    private val syncer: ChatSync,
    private val timestamp: Date,
    private val onDone: () -> Unit,
    private val kind: Int
) : (ChatMessage?) -> Unit {
    override fun invoke(message: ChatMessage?) {
        when (kind) {
            0 -> {
                message?.also { m ->
                    val stamped = m.copy(chatTimeSent = timestamp).apply { groupIdLocallySorted = timestamp.time }
                    val chatList = listOf<ChatMessage>(stamped)
                    GlobalScope.launch(Dispatchers.Default, block = RoomStatementFactoryHandler(chatList, syncer, MessageSaveFailureLogger))
                }
                onDone()
            }
            else -> {
                message?.also { m ->
                    val stamped = m.copy(chatTimeSent = timestamp).apply { groupIdLocallySorted = timestamp.time }
                    val chatList = listOf<ChatMessage>(stamped)
                    GlobalScope.launch(Dispatchers.Default, block = RoomStatementFactoryHandler(chatList, syncer, IgnoredErrorHandler))
                }
                onDone()
            }
        }
    }
}
