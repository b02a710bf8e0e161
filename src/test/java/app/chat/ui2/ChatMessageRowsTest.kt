/*
 * Opens the chat page through the shared test controller and checks the rows of its chat_messages
 * list. It covers emoji-only text drawn larger, time and sender labels within a run, a failed send
 * that turns to Now once the queue flushes, and the list keeping its last row in view when the
 * screen shrinks. It also covers carousel photos grouped in one row, photo heights clamped by
 * aspect ratio, queued photos and web widgets. Messages are created through chatService or posted
 * directly to the server URL from the API_URL_PROPERTY system property with OkHttp, and the page
 * is opened before rows are read.
 */
package app.chat.ui2

import android.view.View
import android.widget.TextView
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import events.tracx.courseduduc.R
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat page's message rows (ChatMessageViewHolder): emoji sizing, sender and time per run, queued states. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageRowsTest : ChatTestSupport() {

    private fun rows(): List<View> {
        // Only the children the RecyclerView has laid out are returned, so row() cannot find a row
        // that is off screen.
        val list = loadedChat().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_messages)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Picks the first row for which texts(row) contains the text; first() throws if no row
     * matches.
     */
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
        // The normal size is read from the resources, so the threefold check does not depend on
        // screen density.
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
        // The next server request fails, so the send below leaves the message in chatMessageQueue
        // rather than delivered.
        server.failNext(1)
        offMain { controller.chatService.sendText(1L, "Anyone at the gate?") }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        assertEquals(activity.getString(R.string.chat_message_failed), label(row("Anyone at the gate?"), R.id.chatMessageTime))
        // Sleeps until the queued item's executeAt time so flush() finds it due; maxOf keeps the
        // sleep at zero when that time has already passed.
        Thread.sleep(maxOf(0L, controller.chatMessageQueue.waitingItems().first().executeAt.time - System.currentTimeMillis()))
        // Exactly one queued item must be flushed.
        assertTrue(offMain { controller.chatMessageQueue.flush() } == 1)
        // The page is loaded again so the row rebinds with the message's new state.
        chatFragment()!!.load()
        waitUntil { label(row("Anyone at the gate?"), R.id.chatMessageTime) == activity.getString(R.string.chat_message_now) }
    }

    @Test
    fun whileTypingTheNewestMessageStaysInViewWhenTheScreenShrinks() {
        // Forty messages make the list longer than the screen, so which rows are visible depends
        // on scrolling.
        offMain { repeat(40) { controller.chatService.sendText(1L, "Message $it") } }
        controller.openChannelMessagesView(activity, 1L)
        val view = openedChat().requireView()
        // Measures and lays out the whole page at a fixed 1080 width and the given height, as a
        // resize would.
        fun layOutAt(height: Int) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, height)
        }
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_messages)
        layOutAt(2400)
        // Scrolling to position 0 and laying out again moves the list away from the last item
        // before the resize.
        list.scrollToPosition(0)
        layOutAt(2400)
        view.findViewById<android.widget.EditText>(R.id.chat_input).requestFocus()
        // The keyboard opens: the screen gets shorter.
        layOutAt(1200)
        // Idling the main looper runs what the focus change and the resize posted before the
        // second layout at 1200.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        layOutAt(1200)
        // The last visible position must be the adapter's last item, itemCount - 1.
        assertEquals(list.adapter!!.itemCount - 1, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun aPhotoCarouselIsOneRowThatOpensItsPhotosInCarouselOrder() {
        // Ben sends three photos as one carousel, the second one first in its order.
        val second = "00000000-0000-4000-8000-00000000000b"
        // Each pair is a photo uuid and its carouselSortOrder. The uuid kept in second has order
        // 1, so it leads the carousel although it is posted second.
        for ((uuid, order) in listOf("00000000-0000-4000-8000-00000000000a" to 2, second to 1, "00000000-0000-4000-8000-00000000000c" to 3)) {
            val url = System.getProperty(com.thecloseapp.close.channel.sdk.CloseChannelConfig.API_URL_PROPERTY) +
                "chats/1/photos?uuid=$uuid&userId=2&carousel=c1&carouselSortOrder=$order"
            // Each photo is posted to the chat's photos endpoint as user 2 in carousel c1. The
            // response is closed at once, since only the stored photo matters.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(null, jpeg("$uuid.jpg").readBytes())).build()).execute().close()
        }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        // Grouped rows are found by their visible imageContainer; the three photos must give
        // exactly one.
        val groups = rows().filter { it.findViewById<View>(R.id.imageContainer)?.visibility == View.VISIBLE }
        assertEquals(1, groups.size)
        assertEquals("+2", groups[0].findViewById<TextView>(R.id.groupImageCount).text.toString())

        // Tapping the row's top image opens a ChatFragment pager, found among the host's fragments
        // once the wait ends.
        groups[0].findViewById<View>(R.id.groupImageTop).performClick()
        waitUntil { host!!.supportFragmentManager.fragments.any { it is screens.ChatFragment } }
        val pager = host!!.supportFragmentManager.fragments.filterIsInstance<screens.ChatFragment>().single()
        // The pager must open at the photo with carouselSortOrder 1, not at the first one posted.
        assertEquals(second, (pager.items[pager.binding!!.viewPager.currentItem] as items.ChatMessage).message.uuid)
    }

    @Test
    fun aPhotoRowKeepsThePhotosShapeWithinFourToFiveAndTenToOne() {
        // Writes a solid bitmap of the given size as a JPEG, so each sent photo has a known width
        // and height.
        fun photo(name: String, width: Int, height: Int) = java.io.File(activity.cacheDir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        offMain {
            controller.chatService.sendPhoto(1L, photo("square.jpg", 60, 60).path)
            controller.chatService.sendPhoto(1L, photo("tall.jpg", 40, 120).path)
            controller.chatService.sendPhoto(1L, photo("wide.jpg", 300, 10).path)
        }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        // Only visible message_photo views count, and their layout height is what is checked.
        val heights = rows().mapNotNull { row -> row.findViewById<View>(R.id.message_photo)?.takeIf { it.visibility == View.VISIBLE }?.layoutParams?.height }
        val res = activity.resources
        // The width a chat photo may take: the screen less the bubble's margins on the chat page.
        val space = res.displayMetrics.widthPixels - res.getDimensionPixelSize(R.dimen.chat_message_margin_left) -
            res.getDimensionPixelSize(R.dimen.chat_message_chat_margin_right)
        // Traced: the 60x60 photo gets a height of space. The 40x120 photo, three times taller
        // than wide, is held to 1.25 times space, the 4:5 limit. The 300x10 photo, 30 to 1, is
        // held to 0.1 times space, the 10:1 limit. takeLast(3) leaves out any earlier photo rows.
        assertEquals(listOf(space, (1.25f * space).toInt(), (0.1f * space).toInt()), heights.takeLast(3))
    }

    @Test
    fun aQueuedPhotoShowsThePhotoTheChatViewModelLoadedForIt() {
        // The failed request keeps the photo queued, so its row comes from the queue.
        server.failNext(1)
        val jpeg = java.io.File(activity.cacheDir, "queued.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // sendPhoto returns the message uuid, which queuedRow() matches against each row's
        // VIEW_TAG_UUID tag.
        val uuid = offMain { controller.chatService.sendPhoto(1L, jpeg.path) }
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        fun queuedRow() = rows().firstOrNull { it.getTag(R.id.VIEW_TAG_UUID) == uuid }
        // Each poll lays the page out again so rows can rebind. The wait ends once the queued
        // row's VIEW_TAG_HAS_IMAGE tag is true.
        waitUntil { layOut(chatFragment()!!.requireView()); queuedRow()?.getTag(R.id.VIEW_TAG_HAS_IMAGE) == true }
        val image = chatFragment()!!.queuedItem(uuid)!!.image!!
        // The queued item's image keeps the file path and the 40 by 120 size of the bitmap written
        // above.
        assertEquals(listOf(jpeg.path, 40L, 120L), listOf(image.path, image.width, image.height))
        assertEquals(activity.getString(R.string.chat_message_failed), label(queuedRow()!!, R.id.chatMessageTime))
    }

    @Test
    fun aWebWidgetInTheChatShowsItsPageOrElseItsHtml() {
        // The message is posted to the chat's messages endpoint as JSON of type WEB_WIDGET, from
        // user 0, with html as its body.
        val body = """{"uuid":"00000000-0000-4000-8000-0000000000aa","fromUserId":0,"type":"WEB_WIDGET","body":"<p>Live results</p>"}"""
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty(com.thecloseapp.close.channel.sdk.CloseChannelConfig.API_URL_PROPERTY) + "chats/1/messages")
            .post(okhttp3.RequestBody.create("application/json".toMediaType(), body)).build()).execute().close()
        controller.openChannelMessagesView(activity, 1L)
        openedChat()
        // mapNotNull keeps the rows where find returns a WebView, and single() requires exactly
        // one.
        val widget = rows().mapNotNull { find(it, android.webkit.WebView::class.java) }.single()
        // It has no url, so the widget shows the message's html.
        assertEquals("<p>Live results</p>", org.robolectric.Shadows.shadowOf(widget).lastLoadData.data)
        // The widget's WebView must have JavaScript enabled.
        assertTrue(widget.settings.javaScriptEnabled)
    }
}
