package app.chat.internal

import com.thecloseapp.close.channel.sdk.ChatTestSupport
import enums.MessageOrigin
import enums.SurveyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the chat jobs rest on: the upload queue's retries and order, message order, survey state. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest : ChatTestSupport() {

    @Test
    fun failedUploadIsRetriedLaterAndMessagesBehindItWait() {
        val chat = controller.chatService
        controller.channelService.appUserId
        server.failNext(1)
        chat.sendText(1L, "first")
        chat.sendText(1L, "second")
        val pending = chat.getMessages(1L).takeLast(2)
        assertEquals(listOf("first", "second"), pending.map { it.body })
        assertEquals(listOf(QueueRepository.FLAG_FAILED, QueueRepository.FLAG_PENDING), pending.map { it.localStateFlags })

        val queue = controller.queueRepository
        val failedAt = queue.waitingItems().first().executeAt.time - QueueRepository.RETRY_DELAY_MS
        assertEquals(0, queue.flush(failedAt + QueueRepository.RETRY_DELAY_MS - 1))
        assertEquals(2, queue.flush(failedAt + QueueRepository.RETRY_DELAY_MS))

        val sent = chat.getMessages(1L).takeLast(2)
        assertEquals(listOf("first", "second"), sent.map { it.body })
        assertTrue(sent.all { it.localStateFlags == 0L && it.origin == MessageOrigin.APP_USER })
        assertTrue(sent[0].sortOrder < sent[1].sortOrder)
    }

    @Test
    fun messagesKeepTheBackendOrderWithQueuedOnesLast() {
        val chat = controller.chatService
        server.failNext(2)
        runCatching { chat.getMessages(1L) }
        chat.sendText(1L, "queued")
        val messages = chat.getMessages(1L).filter { !it.sticky }
        assertEquals(listOf("m-welcome", "m-ben", "m-survey"), messages.take(3).map { it.uuid })
        assertEquals("queued", messages.last().body)
        assertEquals(QueueRepository.FLAG_FAILED, messages.last().localStateFlags)
    }

    @Test
    fun openingTheDefaultChannelReportsABackendFailureAndOpensNothing() {
        server.failNext(10)
        var error: Throwable? = null
        controller.openChannelMessagesView(activity, null, { throw AssertionError("opened") }) { error = it }
        waitUntil { error != null }
        assertEquals(503, (error as com.garnoro.close.api.CloserApiException).code)
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun surveyIsNewUntilAnsweredAndRecoveredOnlyWhenTheBackendHasAnswers() {
        val surveys = controller.surveyService
        assertEquals(SurveyStatus.NEW, surveys.getSurvey(1L, 21L).status)
        assertTrue(surveys.recover(1L, 21L).isEmpty())
        assertEquals(SurveyStatus.NEW, surveys.getSurvey(1L, 21L).status)

        surveys.answer(1L, 21L, mapOf(211L to "No"))
        assertEquals(SurveyStatus.SENT, surveys.getSurvey(1L, 21L).status)
        // Answers are kept per chat: the same survey in another chat is still new.
        assertEquals(SurveyStatus.NEW, surveys.getSurvey(2L, 21L).status)
        assertEquals(listOf("No"), surveys.recover(1L, 21L).map { it.value })
    }
}
