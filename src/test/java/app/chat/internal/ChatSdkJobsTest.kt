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
        val screen = Robolectric.buildActivity(HostActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        waitUntil { controller.socketService.connected.value == true }
        screen.pause().stop()
        waitUntil { controller.socketService.connected.value == false }
    }

    @Test
    fun socketOfAnUnknownAppUserIsReportedAndClosed() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += t?.message ?: message
            }
        })
        val socket = SocketService(System.getProperty(CloseChannelConfig.API_URL_PROPERTY)) { 999L }
        try {
            socket.connect()
            waitUntil { "Socket IO has an exception:Unknown app user" in logged && socket.connected.value == false }
        } finally {
            socket.disconnect()
            Timber.uprootAll()
        }
    }
}
