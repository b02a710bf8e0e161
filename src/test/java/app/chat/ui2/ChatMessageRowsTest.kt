package app.chat.ui2

import android.view.View
import android.widget.TextView
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import events.tracx.courseduduc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat page's message rows (ChatMessageViewHolder): emoji sizing, sender and time per run, queued states. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageRowsTest : ChatTestSupport() {

    private fun rows(): List<View> {
        val list = loadedChat().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_messages)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(text: String): View = rows().first { row -> texts(row).contains(text) }

    private fun label(row: View, id: Int): String? =
        row.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun emojiOnlyTextIsLargerAndARunShowsItsSenderFirstAndTimeLast() {
        offMain {
            controller.chatService.sendText(1L, "\uD83D\uDE00")
            controller.chatService.sendText(1L, "Hello")
        }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        val normal = activity.resources.getDimension(R.dimen.chat_message_text_size)
        assertEquals(normal * 3, row("\uD83D\uDE00").findViewById<TextView>(R.id.message_text).textSize, 0.01f)
        assertEquals(normal, row("Hello").findViewById<TextView>(R.id.message_text).textSize, 0.01f)

        // The app user's two messages are one run: only the last one tells the time ("Now", just sent).
        assertEquals(null, label(row("\uD83D\uDE00"), R.id.chatMessageTime))
        assertEquals(activity.getString(R.string.chat_message_now), label(row("Hello"), R.id.chatMessageTime))
        // Another user's message shows who sent it.
        assertEquals("Ben", label(row("See you at the start!"), R.id.itemChatMessageSender))
    }

    @Test
    fun queuedMessageShowsSendingStateUntilSent() {
        server.failNext(1)
        offMain { controller.chatService.sendText(1L, "Anyone at the gate?") }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        assertEquals(activity.getString(R.string.chat_message_failed), label(row("Anyone at the gate?"), R.id.chatMessageTime))
        assertTrue(controller.queueRepository.flush(System.currentTimeMillis() + app.chat.internal.QueueRepository.RETRY_DELAY_MS) == 1)
        chatFragment()!!.load()
        waitUntil { label(row("Anyone at the gate?"), R.id.chatMessageTime) == activity.getString(R.string.chat_message_now) }
    }

    @Test
    fun whileTypingTheNewestMessageStaysInViewWhenTheScreenShrinks() {
        offMain { repeat(40) { controller.chatService.sendText(1L, "Message $it") } }
        controller.openChannelMessagesView(activity, 1L)
        val view = openedChat().requireView()
        fun layOutAt(height: Int) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, height)
        }
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_messages)
        layOutAt(2400)
        list.scrollToPosition(0)
        layOutAt(2400)
        view.findViewById<android.widget.EditText>(R.id.chat_input).requestFocus()
        // The keyboard opens: the screen gets shorter.
        layOutAt(1200)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        layOutAt(1200)
        assertEquals(list.adapter!!.itemCount - 1, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition())
    }
}
