/*
 * Runs the chat services end to end against the ChatTestSupport server to check the rules the chat
 * jobs rest on. Tests make the server fail with failNext and run blocking service calls through
 * offMain. They use newController to rebuild the services, after which queued uploads, stored
 * messages and survey answers must still be there.
 */
package app.chat.internal

import com.thecloseapp.close.channel.sdk.ChatTestSupport
import enums.MessageOrigin
import entity.SurveyAnswer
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
        // Only the first upload fails. It is marked failed, and the second waits pending behind it
        // instead of being sent ahead.
        server.failNext(1)
        offMain { chat.sendText(1L, "first"); chat.sendText(1L, "second") }
        val pending = offMain { chat.getMessages(1L) }.takeLast(2)
        assertEquals(listOf("first", "second"), pending.map { it.body })
        assertEquals(listOf(ChatMessageQueue.FLAG_FAILED, ChatMessageQueue.FLAG_PENDING), pending.map { it.localStateFlags })

        val queue = controller.chatMessageQueue
        // This is the retry time of the first waiting item, the failed upload; a flush before it
        // must send nothing.
        val retryAt = queue.waitingItems().first().executeAt.time
        assertEquals(0, offMain { queue.flush() })
        // Sleeps until the retry time, or not at all if it has passed; the next flush must then
        // send both items.
        Thread.sleep(maxOf(0L, retryAt - System.currentTimeMillis()))
        assertEquals(2, offMain { queue.flush() })

        val sent = offMain { chat.getMessages(1L) }.takeLast(2)
        assertEquals(listOf("first", "second"), sent.map { it.body })
        assertTrue(sent.all { it.localStateFlags == 0L && it.origin == MessageOrigin.APP_USER })
        // The sent pair keeps the order in which the texts were written.
        assertTrue(sent[0].sortOrder < sent[1].sortOrder)
    }

    @Test
    fun fetchedMessagesAreKeptOnTheDeviceAndOnlyChangesAreFetchedAgain() {
        val fetched = offMain { controller.chatService.getMessages(1L) }.map { it.uuid }
        // Rebuilds the controller, after which the database must hold every message fetched
        // before.
        newController()
        val stored = offMain { com.garnoro.close.persistence.CloseDatabase.get(activity).chatMessageDao().getMessages(1L) }
        assertEquals(fetched.toSet(), stored.map { (it as entities.ChatMessage).uuid }.toSet())
        val page = offMain { controller.chatMessageQueue.chatMessageService.fetchMessages(1L) }
        // A fetch after the stored ones must return fewer messages, new plus updated, than the
        // full list, so only changes come back.
        assertTrue(page.chatMessages.orEmpty().size + page.updatedChatMessages.orEmpty().size < fetched.size)
    }

    @Test
    fun uploadLeftInTheQueueIsSentAfterARestart() {
        server.failNext(1)
        offMain { controller.chatService.sendText(1L, "kept") }
        val retryAt = controller.chatMessageQueue.waitingItems().single().executeAt.time
        // The failed upload must outlive the rebuild. After its retry time, one flush sends it and
        // a second flush finds nothing left.
        newController()
        Thread.sleep(maxOf(0L, retryAt - System.currentTimeMillis()))
        assertEquals(1, offMain { controller.chatMessageQueue.flush() })
        assertEquals(0, offMain { controller.chatMessageQueue.flush() })
    }

    @Test
    fun messagesKeepTheBackendOrderWithQueuedOnesLast() {
        val chat = controller.chatService
        // Two failures are queued before the fetch and the send, and the final checks expect the
        // sent text to stay failed.
        server.failNext(2)
        runCatching { offMain { chat.getMessages(1L) } }
        offMain { chat.sendText(1L, "queued") }
        val messages = offMain { chat.getMessages(1L) }.filter { !it.sticky }
        // With sticky messages filtered out, the rest start in backend order and the failed local
        // message comes last.
        assertEquals(listOf("m-welcome", "m-ben", "m-survey"), messages.take(3).map { it.uuid })
        assertEquals("queued", messages.last().body)
        assertEquals(ChatMessageQueue.FLAG_FAILED, messages.last().localStateFlags)
    }

    @Test
    fun openingTheDefaultChannelReportsABackendFailureAndOpensNothing() {
        // With ten failures queued, the open call must end in the error callback with code 503 and
        // start no activity; the success callback throws so that reaching it fails the test.
        server.failNext(10)
        var error: Throwable? = null
        controller.openChannelMessagesView(activity, null, { throw AssertionError("opened") }) { error = it }
        waitUntil { error != null }
        assertEquals(503, (error as com.garnoro.close.api.CloserApiException).code)
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shopProductOnceFetchedIsReadFromTheDevice() {
        val shows = controller.showService
        // The first call fetches the product from the server. Once the server fails, the same
        // product must still be read from the device, while an unknown one fails.
        assertEquals(2500, offMain { shows.getShopProduct(10L, "prod-shirt") }!!.priceInclTax)
        server.failNext(10)
        assertEquals("Event T-shirt", offMain { shows.getShopProduct(10L, "prod-shirt") }!!.name)
        assertTrue(runCatching { offMain { shows.getShopProduct(10L, "prod-unknown") } }.isFailure)
    }

    @Test
    fun surveyIsNewUntilAnsweredAndRecoveredOnlyWhenTheBackendHasAnswers() {
        offMain {
            val surveys = controller.surveyService
            assertEquals(SurveyStatus.NEW, surveys.getSurvey("m-survey", 21L).survey.status)
            // Recovering before any answer finds nothing and leaves the survey NEW.
            assertTrue(surveys.recover(1L, "m-survey", 21L).isEmpty())
            assertEquals(SurveyStatus.NEW, surveys.getSurvey("m-survey", 21L).survey.status)

            // Two answers are given, one as a string and one as the int 3; answering marks the
            // survey SENT for this message only.
            surveys.answer(1L, "m-survey", 21L, listOf(SurveyAnswer(0, 211L, 1L, null, "No"), SurveyAnswer(0, 212L, 1L, 3, null)))
            assertEquals(SurveyStatus.SENT, surveys.getSurvey("m-survey", 21L).survey.status)
            // Answers are kept per chat message: the same survey sent in another message is still new.
            assertEquals(SurveyStatus.NEW, surveys.getSurvey("m-other", 21L).survey.status)
            assertEquals(listOf(3), surveys.getAnswers("m-survey", 1L).mapNotNull { it.valueInt })
            // The backend holds them once the queue has sent them.
            controller.chatMessageQueue.flush()
            // After the flush, the backend must return both answers; the int answer has a null
            // valueString.
            assertEquals(listOf("No", null), surveys.recover(1L, "m-survey", 21L).map { it.valueString })
        }
        // Another app user has nothing to recover.
        newController()
        // Clearing the close_channel preferences makes the rebuilt controller act as a different
        // app user, who must recover nothing.
        activity.getSharedPreferences("close_channel", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        assertTrue(offMain { controller.surveyService.recover(1L, "m-survey", 21L) }.isEmpty())
    }
}
