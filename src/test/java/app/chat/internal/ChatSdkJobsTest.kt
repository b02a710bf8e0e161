/*
 * Drives the SDK's background jobs through its own screens and services under Robolectric, using
 * waitUntil for their asynchronous results. The tests check that the live socket follows the chat
 * screen's lifecycle and that photo and card views send analytics events carrying show and chat
 * data. They also check that photos download from their URLs and that a socket for an unknown app
 * user is closed.
 */
package app.chat.internal

import com.thecloseapp.close.channel.sdk.ChatTestSupport
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import host.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The SDK's background jobs that run through its own code: the live socket, tracking, sync and downloads. */
@RunWith(RobolectricTestRunner::class)
class ChatSdkJobsTest : ChatTestSupport() {

    @Test
    fun channelScreenKeepsTheSocketConnectedWhileShown() {
        controller.openChannelMessagesView(activity, 1L)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Builds and resumes the chat screen from the intent the open call started; pausing and
        // stopping it must drop the socket.
        val screen = Robolectric.buildActivity(HostActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        waitUntil { controller.socketService.connected.value == true }
        screen.pause().stop()
        waitUntil { controller.socketService.connected.value == false }
    }

    @Test
    fun photoShownFullScreenIsTrackedWithItsShowAndChat() {
        controller.openChannelMessagesView(activity, 1L)
        val chat = openedChat()
        chat.sendPhoto(jpeg("photo.jpg"))
        // Waits until the upload queue is empty and the chat shows exactly one photo, so the photo
        // message carries its server data.
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && chatFragment()!!.content!!.photos.size == 1 }
        val photo = chatFragment()!!.content!!.messages.single { it.type == "PHOTO" }
        chatFragment()!!.onMultiMessagePhotoClick(photo)
        waitUntil { controller.analytics.events.any { it.name == "image_fullscreen_view" } }
        val event = controller.analytics.events.single { it.name == "image_fullscreen_view" }.properties
        assertEquals(10L, event.getLong("show_id"))
        assertEquals(1L, event.getLong("chat_id"))
        // message_time must be local time in Europe/Amsterdam with no zone suffix; for example, a
        // message at 10:00 UTC in summer reads 12:00.
        val amsterdam = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("Europe/Amsterdam") }
        assertEquals(amsterdam.format(photo.messageTime), event.getString("message_time"))
    }

    @Test
    fun openedCardMessageIsTracked() {
        controller.openChannelInfoView(activity, 1L)
        openedChat()
        val rows = chatFragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(events.tracx.courseduduc.R.id.chat_info_list)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Event T-shirt" in texts(it) }.performClick()
        waitUntil { controller.analytics.events.any { it.name == "chat_message_open" } }
        val event = controller.analytics.events.single { it.name == "chat_message_open" }.properties
        assertEquals("SHOP_PRODUCT", event.getString("message_type"))
        assertEquals("Summer Run 2026", event.getString("show_name"))
    }

    @Test
    fun photoIsDownloadedFromItsUrlAndAMissingOneFails() {
        val photo = jpeg("photo.jpg")
        val sent = offMain {
            controller.chatService.sendPhoto(1L, photo.path)
            controller.chatService.getMessages(1L)
        }.single { it.type == "PHOTO" }
        assertTrue(sent.url.startsWith("http"))
        // The downloaded file must match the sent bytes exactly.
        assertTrue(photo.readBytes().contentEquals(offMain { controller.imageRepository.getImageFile(sent.uuid, sent.url) }.readBytes()))
        // Swapping the uuid in the URL points at a photo the server lacks, and the download must
        // throw an IOException.
        val missing = runCatching { offMain { controller.imageRepository.getImageFile("m-none", sent.url.replace(sent.uuid, "m-none")) } }
        assertTrue(missing.exceptionOrNull() is java.io.IOException)
    }

    @Test
    fun socketOfAnUnknownAppUserIsReportedAndClosed() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += t?.message ?: message
            }
        })
        // The lambda supplies app user id 999, which the test server does not know.
        val socket = SocketService(System.getProperty(CloseChannelConfig.API_URL_PROPERTY)) { 999L }
        try {
            socket.connect()
            waitUntil { "Socket IO has an exception:Unknown app user" in logged && socket.connected.value == false }
        } finally {
            // Disconnect and uproot run even if the wait times out, so no socket or log tree
            // carries over into later tests.
            socket.disconnect()
            Timber.uprootAll()
        }
    }
}
