/*
 * Exercises single-message sync jobs against the chat database. TimestampedMessageSaver stores a
 * message with the given send time as both its messageTime and its sortOrder. TypedSyncCallback
 * sends only when it is handed a DeviceDetails; a GroupDetails fails with ClassCastException
 * before anything is sent. StorageValuesSender passes free and total bytes to its success lambda,
 * or calls its failure lambda when reading the files directory throws. The message helper builds
 * every test message as an app-user TEXT message in chat 1.
 */
package app.chat.internal

import android.content.ContextWrapper
import com.garnoro.close.persistence.CloseDatabase
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import entities.ChatMessage
import enums.MessageOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import relation.DeviceDetails
import relation.GroupDetails
import session.ChatSession
import java.io.File
import java.util.Date

/** The chat sync's single-message jobs: a message saved with its send time, a send after a typed result, the storage values. */
@RunWith(RobolectricTestRunner::class)
class ChatSyncJobsTest : ChatTestSupport() {

    /**
     * Each message gets a caller-chosen uuid, so the test can find it again with getByUuid or
     * among the getMessages results.
     */
    private fun message(uuid: String, body: String) = ChatMessage().apply {
        this.uuid = uuid
        chatId = 1L
        type = "TEXT"
        this.body = body
        origin = MessageOrigin.APP_USER
        updatedAt = Date()
    }

    @Test
    fun messageIsSavedWithItsStampedSendTime() {
        val dao = CloseDatabase.get(activity).chatMessageDao()
        val syncer = ChatSync(dao)
        val sentAt = Date(1_780_000_000_000L)
        var done = false
        TimestampedMessageSaver(syncer, sentAt, { done = true }, 0).invoke(message("m-stamped", "On my way"))
        // Both flags must be set before the row is read: done comes from the saver's callback, and
        // written is the syncer's own flag.
        waitUntil { done && syncer.written }
        val stored = offMain { dao.getByUuid("m-stamped") }
        assertEquals("On my way", stored.body)
        assertEquals(sentAt, stored.messageTime)
        // sortOrder holds the send time in milliseconds, so stored messages order by when they
        // were sent.
        assertEquals(sentAt.time, stored.sortOrder)
    }

    @Test
    fun typedCallbackSendsOnlyAfterItsTypeCheck() {
        val syncer = ChatSync(CloseDatabase.get(activity).chatMessageDao())
        val message = message("m-typed", "After the details")
        var result: Any? = null
        // runCatching captures the exception thrown inside offMain, so the test can check its type
        // instead of failing.
        val wrong = runCatching { offMain { TypedSyncCallback(syncer, message, ChatSession.Params(1L), { result = it }, 1).invoke(GroupDetails()) } }
        assertTrue(wrong.exceptionOrNull() is ClassCastException)
        // After the failed call, the chat's messages must hold no m-typed entry.
        assertTrue(offMain { controller.chatService.getMessages(1L) }.none { it.uuid == "m-typed" })

        offMain { TypedSyncCallback(syncer, message, ChatSession.Params(1L), { result = it }, 1).invoke(DeviceDetails()) }
        // The result lambda receives true only on the DeviceDetails call.
        assertEquals(true, result)
        val sent = offMain { controller.chatService.getMessages(1L) }.single { it.uuid == "m-typed" }
        assertEquals("After the details", sent.body)
        assertEquals(0L, sent.localStateFlags)
    }

    @Test
    fun storageValuesAreHandedOnAndADeniedStorageFails() {
        // The files directory is reported with 100 blocks, 20 free and 10 available. freeBytes is
        // expected to be 10 blocks, so it follows the available count, not the free one.
        ShadowStatFs.registerStats(activity.filesDir, 100, 20, 10)
        var values: Any? = null
        var failed = false
        // The sender is the coroutine body, so it runs on the IO dispatcher and reports only
        // through the two lambdas.
        GlobalScope.launch(Dispatchers.IO, block = StorageValuesSender(StorageValuesCollector(activity), { values = it }, { failed = true }))
        waitUntil { values != null }
        assertEquals(mapOf("freeBytes" to 10L * ShadowStatFs.BLOCK_SIZE, "totalBytes" to 100L * ShadowStatFs.BLOCK_SIZE), values)

        // A wrapper whose getFilesDir throws SecurityException makes the collector fail, and that
        // failure must reach the failure lambda.
        val denied = object : ContextWrapper(activity) {
            override fun getFilesDir(): File = throw SecurityException("storage not allowed")
        }
        GlobalScope.launch(Dispatchers.IO, block = StorageValuesSender(StorageValuesCollector(denied), { values = it }, { failed = true }))
        waitUntil { failed }
    }
}
