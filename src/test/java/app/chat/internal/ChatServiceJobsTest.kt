/*
 * Checks chat-service behaviour through the shared test controller. A message fetch records one
 * analytics event carrying its trigger, fallback flag, message count, chat id and show name, and a
 * fetch of an unknown chat records none. The chat screen writes PRESENT and then AWAY to the local
 * chat state as it resumes and stops. The opened chat publishes its users with the stored app user
 * marked APP_USER. Database work runs inside offMain, and asynchronous results are awaited with
 * waitUntil.
 */
package app.chat.internal

import android.content.Context
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import enums.ChatPresenceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import host.HostActivity
import org.robolectric.Shadows.shadowOf
import users.UserType

/** The chat services' jobs: the fetch's analytics event, the chat's local state and its users as items. */
@RunWith(RobolectricTestRunner::class)
class ChatServiceJobsTest : ChatTestSupport() {

    /**
     * Only events named get_chat_messages_call are kept, so other analytics the controller records
     * cannot upset the single() and list checks below.
     */
    private fun fetchEvents() = controller.analytics.events.filter { it.name == "get_chat_messages_call" }

    @Test
    fun messageFetchIsTrackedWithItsTriggerFallbackAndCount() {
        // The send and the fetch run in one off-main block in this order, so the fetch already
        // sees the sent message in its count.
        offMain {
            controller.chatService.sendText(1L, "Hello")
            controller.chatService.getMessages(1L)
        }
        waitUntil { fetchEvents().isNotEmpty() }
        val event = fetchEvents().single()
        assertEquals("refresh", event.properties.getString("trigger"))
        assertTrue(event.properties.getBoolean("fallback"))
        assertTrue("fallback-true" in event.labels)
        // The chat's nine seeded messages and the one just sent.
        assertEquals(10, event.properties.getInt("number_of_messages"))
        assertEquals(1L, event.properties.getLong("chat_id"))
        assertEquals("Summer Run 2026", event.properties.getString("show_name"))
    }

    @Test
    fun fetchOfAnUnknownChatSendsNoEvent() {
        offMain {
            controller.chatService.getMessages(99L)
            controller.chatService.getMessages(2L)
        }
        waitUntil { fetchEvents().isNotEmpty() }
        // The wait only proves that chat 2's event arrived; the pause leaves time for any event
        // from chat 99 to show up before the ids are compared.
        Thread.sleep(300)
        assertEquals(listOf(2L), fetchEvents().map { it.properties.getLong("chat_id") })
    }

    @Test
    fun chatScreenKeepsThePresenceInTheLocalChatState() {
        val dao = controller.refreshRequest.localChatStateDao
        controller.openChannelMessagesView(activity, 1L)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(HostActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // The presence is read off the main thread and polled, because the screen's write to the
        // DAO is not finished when setup returns.
        waitUntil { offMain { dao.findByChatId(1L)?.chatPresenceState } == ChatPresenceState.PRESENT }
        screen.pause().stop()
        waitUntil { offMain { dao.findByChatId(1L)?.chatPresenceState } == ChatPresenceState.AWAY }
    }

    @Test
    fun chatUsersArePublishedWithTheAppUserMarked() {
        // commit() writes synchronously, so app user id 2 is in the preferences before the chat
        // opens and users are marked.
        activity.getSharedPreferences("close_channel", Context.MODE_PRIVATE).edit().putLong("app_user_id", 2L).commit()
        controller.openChannelMessagesView(activity, 1L)
        val users = openedChat().chatUsers.userItems
        waitUntil { users.value != null }
        assertEquals(mapOf(1L to UserType.CHAT_USER, 2L to UserType.APP_USER), users.value!!.associate { it.user.id to it.type })
    }
}
