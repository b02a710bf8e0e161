package app.push

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import app.database.NotificationDao
import app.database.ParticipantDao
import app.dispatch2.ParticipantDetail
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import app.repository.DeviceTokenRepository
import app.repository.FetchDeviceToken
import app.repository.StandInGraph
import closestub.ChatStubServer
import com.garnoro.close.persistence.CloseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import com.thecloseapp.close.channel.sdk.CloseChannelController
import com.thecloseapp.close.channel.sdk.CloseChannelNotification
import json.JsonConverter
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.push.PushMessageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZonedDateTime

/** The push jobs, through PushMessageService as Hilt injects it, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Field initializers run top to bottom, so the graph exists before the service is created.
     */
    private val graph = StandInGraph()
    private val service = Robolectric.buildService(PushMessageService::class.java).create().get()
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * A getter, so each use asks the component again.
     */
    private val participants get() = graph.component.participantDao.get() as ParticipantDao

    @After
    fun tearDown() = graph.close()

    /**
     * Each pair becomes a string entry of the Bundle the message wraps; keys prefixed
     * gcm.notification. carry the notification title and body rather than data.
     */
    private fun push(vararg entries: Pair<String, String>) =
        RemoteMessage(Bundle().apply { entries.forEach { (key, value) -> putString(key, value) } })

    /**
     * Polls for up to 5000 ms, idling the main looper and sleeping 20 ms each round. The final
     * assertTrue checks once more, so a timeout fails the test instead of passing silently.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun silentPassingIsStoredAndBecomesTheParticipantsLastPassing() {
        val time = ZonedDateTime.parse("2026-06-01T09:42:00+02:00")
        // The start is 42 minutes before the passing, so the stored duration comes out as 42
        // minutes.
        val runner = Participant(1001, firstName = "Anna", raceId = 201, start = time.minusMinutes(42))
        val passing = LivePassing(1001, 201, TimingLoop(3, "10 km"), passingTime = time, participant = runner)
        // Serialized with the app's own converter so the payload is in the form the service
        // parses.
        val json = (graph.component.jsonConverter.get() as JsonConverter).toJson(LivePassing::class.java, passing)

        service.onMessageReceived(push("category" to "new_passing", "passing_data" to json))

        waitUntil { runBlocking { participants.getParticipantById(1001) }?.lastPassing != null }
        val last = runBlocking { participants.getParticipantById(1001) }!!.lastPassing!!
        assertEquals("10 km", last.value)
        assertEquals(42L, last.duration!!.toMinutes())
        val database = graph.component.database.get() as EventDatabase
        // The stored row's timeline column holds the timing loop's number, 3.
        database.query("SELECT timeline FROM live_passing WHERE participant = ? AND race_id = ?", arrayOf(1001L, 201L)).use {
            assertTrue(it.moveToFirst())
            assertEquals(3L, it.getLong(0))
        }
    }

    @Test
    fun participantPushFetchesTheParticipantShowsAndSavesTheNotification() {
        // Posting notifications needs this permission on recent Android versions; without it
        // nothing would be shown.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        service.onMessageReceived(
            push(
                "category" to "participant_finished", "participant_id" to "1003", "event_id" to "101", "notification_id" to "7",
                "gcm.notification.title" to "Anouk finished", "gcm.notification.body" to "See the result",
            )
        )

        // Waits until notifications for event 101 are saved; the shown notification and the stored
        // participant are then read without further waiting.
        waitUntil { runBlocking { (graph.component.notificationDao.get() as NotificationDao).getNotifications(101) } != null }
        // The notification is posted under the participant's id, 1003.
        val shown = shadowOf(notifications).getNotification(1003)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("101", tap.getStringExtra("event_id"))
        assertEquals("7", tap.getStringExtra("notification_id"))
        // The tap intent carries the action as a Parcelable, here ParticipantDetail for
        // participant 1003.
        assertEquals(ParticipantDetail(1003), tap.getParcelableExtra("extra_notification_action", NotificationAction::class.java))
        assertEquals("Anouk", runBlocking { participants.getParticipantById(1003) }!!.firstName)
        val saved = runBlocking { (graph.component.notificationDao.get() as NotificationDao).getNotifications(101) }!!.notifications.single()
        assertEquals("Anouk finished" to "See the result", saved.title to saved.text)
    }

    @Test
    fun newTokenIsStoredUploadedAndRegisteredWithTheChat() {
        val chat = ChatStubServer(ChatStubServer.SEED)
        // The chat SDK reads its API URL from this system property, so it is set before the token
        // arrives.
        System.setProperty(CloseChannelConfig.API_URL_PROPERTY, chat.start())
        try {
            // Seeded before the token arrives.
            AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
            service.onNewToken("token-7")

            assertEquals("token-7", PreferenceHolder.defaultPreferences.getString("push_token", null))
            val tokens = graph.component.appConfigRepositoryProvider.get() as DeviceTokenRepository
            // load throws until the token reaches the server, so runCatching turns a failure into
            // "not yet".
            waitUntil { runCatching { runBlocking { FetchDeviceToken(tokens, "token-7").load() } }.getOrNull() != null }
            val controller = CloseChannelController.getInstance(app)
            // Polls the chat stub until the push info of the controller's app user holds the new
            // token.
            waitUntil { chat.pushInfo(controller.channelService.appUserId)?.get("token") == "token-7" }
        } finally {
            // Resets the chat controller's singleton by reflection, closes and clears the chat
            // database and removes the property, so later tests start without this test's chat
            // state.
            CloseChannelController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            CloseDatabase.instance?.close()
            CloseDatabase.instance = null
            chat.stop()
            System.clearProperty(CloseChannelConfig.API_URL_PROPERTY)
        }
    }

    @Test
    fun chatPushIsShownThroughTheChatSdk() {
        // No category key: the close_channel_id key routes this message to the chat SDK.
        service.onMessageReceived(push("close_channel_id" to "2", "title" to "Night Trail", "body" to "Start moved"))

        val shown = shadowOf(notifications).getNotification(1)
        assertEquals("Night Trail", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // 0 is the default, returned if the intent had no channel id.
        assertEquals(2L, tap.getLongExtra(CloseChannelNotification.EXTRA_CHANNEL_ID, 0))
    }
}
