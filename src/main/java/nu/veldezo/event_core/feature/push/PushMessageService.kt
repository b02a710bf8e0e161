/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. Each incoming message
 * takes one of three routes: a push the Close channel SDK recognizes is shown by that SDK; a
 * data-only push with a category has its passing_data JSON parsed and stored as a live passing;
 * and a push with a notification payload goes to PushNotificationHandler and is then built by
 * category into a Notification, whose non-null result causes a record to be saved. Content intents
 * load the event first and open MainActivity with the event id, notification id and an action as
 * extras. All coroutine work runs on the service's own lifecycleScope, which is why the service is
 * its own LifecycleOwner.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.push.PushNotificationHandler
import app.push.PushTokenUploader
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.thecloseapp.close.channel.sdk.CloseChannelController
import com.thecloseapp.close.channel.sdk.CloseChannelNotification
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.database.LivePassingDao
import app.dispatch2.ArticleNotificationAction
import app.dispatch2.ParticipantDetail
import app.dispatch2.ParticipantLiveTrackingAction
import app.dispatch2.SimpleNotificationAction
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.data.network.Status
import app.repository.DeviceTokenRepository
import app.repository.EventRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.preferences.PreferenceHolder
import timber.log.Timber
import json.JsonConverter

@AndroidEntryPoint
class PushMessageService : Hilt_PushMessageService(), LifecycleOwner {

    /**
     * Used only to parse the passing_data JSON into a LivePassing.
     */
    @Inject
    lateinit var pushRepository: JsonConverter

    @Inject
    lateinit var livePassingDao: LivePassingDao

    @Inject
    lateinit var eventRepository: EventRepository

    @Inject
    lateinit var participantsRepository: ParticipantRepository

    @Inject
    lateinit var passingRepository: PassingRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var pushTokenRepository: DeviceTokenRepository

    private val handler = Handler()
    /**
     * Backs the lifecycle property, so lifecycleScope here is bound to this registry.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * The Close check runs first, so a Close push is never treated as data-only, even when it has
     * no notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val closeNotification = CloseChannelNotification.from(remoteMessage)
        if (closeNotification != null) {
            val main = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            closeNotification.sendNotification(
                this,
                main,
                R.drawable.ic_notifications,
                1,
                ContextCompat.getColor(this, R.color.notification_color)
            )
        } else if (remoteMessage.notification == null) {
            // Data-only push: handled silently without showing a notification
            val data = remoteMessage.data
            val category = data["category"]
            // A data-only push without a category is dropped, even if it carries passing_data.
            if (category != null) {
                lifecycleScope.launch {
                    handleSilentPush(category, data["passing_data"])
                }
            }
        } else {
            handleMessage(remoteMessage)
        }
    }

    /**
     * The category is only logged. Nothing is stored when passing_data is absent or the converter
     * returns null.
     */
    private suspend fun handleSilentPush(category: String, jsonPassing: String?) {
        if (jsonPassing == null) return
        Timber.d("SILENT_PUSH_RECEIVED: %s || %s", category, jsonPassing)
        // lifecycleScope work runs on the main thread, so parsing is moved to the IO dispatcher.
        val passing = withContext(Dispatchers.IO) {
            pushRepository.fromJson(LivePassing::class.java, jsonPassing)
        }
        if (passing != null) {
            saveLivePassing(passing)
        }
    }

    private fun handleMessage(remoteMessage: RemoteMessage) {
        lifecycleScope.launch {
            PushNotificationHandler(this@PushMessageService, remoteMessage)()
            val data = remoteMessage.data
            val category = data["category"]
            // Missing or non-numeric values become null. For example, "abc" means no participant
            // fetch, and a missing event id means no event-based content intent.
            val participantId = data["participant_id"]?.toLongOrNull()
            val eventId = data["event_id"]?.toLongOrNull()

            // Fetched before building because the three participant categories need it; a null
            // data result makes those categories return null.
            val participant = participantId?.let { id -> participantsRepository.fetchParticipant(id).data }
            val notification = buildNotification(remoteMessage, participant)

            // No record is saved when building yields null: for new_passing, for an article push
            // without article_id, and for participant pushes without a participant.
            if (notification != null) {
                // The uid is a random 32-bit hash, unrelated to notification_id. date receives the
                // event id, and mode receives the category.
                notificationRepository.saveNotification(
                    uid = UUID.randomUUID().hashCode(),
                    title = remoteMessage.notification?.title,
                    message = remoteMessage.notification?.body,
                    date = eventId,
                    mode = category
                )
            }
        }
    }

    private suspend fun buildNotification(
        remoteMessage: RemoteMessage,
        participant: Participant?
    ): Notification? {
        val remoteMessageNotification = remoteMessage.notification
        val data = remoteMessage.data
        val category = data["category"]
        val eventId = data["event_id"]?.toLongOrNull()
        // For example, "42" gives 42, while "x" or an absent key gives DEFAULT_ID (-1), which then
        // goes into the intent extras as "-1".
        val notificationId = data["notification_id"]?.toIntOrNull() ?: DEFAULT_ID

        val notifyMessage: Notification?

        when (category) {
            "general" -> {
                val contentIntent =
                    createContentIntent(notificationId, eventId, null)
                notifyMessage =
                    createNotification("general", remoteMessageNotification, contentIntent)
            }

            "article" -> {
                // An article push without a numeric article_id builds nothing, so no record is
                // saved.
                val articleId = data["article_id"]?.toLongOrNull() ?: return null
                val action = ArticleNotificationAction(articleId)
                val contentIntent = createContentIntent(notificationId, eventId, action)
                notifyMessage =
                    createNotification("general", remoteMessageNotification, contentIntent)
            }

            // A new_passing push that carries a visible notification builds nothing. Cyrato are
            // stored only through the data-only path.
            LIVE_PASSING_CATEGORY -> notifyMessage = null

            "participant_passed" -> {
                // The fetched participant is written to the repository before its action and
                // intent are built.
                if (participant == null) return null
                participantsRepository.insertParticipant(participant)
                val action = ParticipantLiveTrackingAction(participant.id, participant.raceId)
                val contentIntent = createContentIntent(notificationId, eventId, action)
                notifyMessage =
                    createNotification("live_tracking", remoteMessageNotification, contentIntent)
            }

            // Handled exactly like participant_passed: live tracking action, live_tracking
            // channel.
            USER_STARTED_CATEGORY -> {
                if (participant == null) return null
                participantsRepository.insertParticipant(participant)
                val action = ParticipantLiveTrackingAction(participant.id, participant.raceId)
                val contentIntent = createContentIntent(notificationId, eventId, action)
                notifyMessage =
                    createNotification("live_tracking", remoteMessageNotification, contentIntent)
            }

            "participant_finished" -> {
                if (participant == null) return null
                participantsRepository.insertParticipant(participant)

                // A finished participant opens the detail action instead of live tracking.
                val action = ParticipantDetail(participant.id)
                val contentIntent = createContentIntent(notificationId, eventId, action)
                notifyMessage =
                    createNotification("live_tracking", remoteMessageNotification, contentIntent)
            }

            "official_results" -> {
                val contentIntent =
                    createContentIntent(notificationId, eventId, SimpleNotificationAction.INSTANCE)
                notifyMessage =
                    createNotification("general", remoteMessageNotification, contentIntent)
            }

            else -> {
                // An unknown or missing category opens MainActivity with no extras and does not
                // depend on event_id, so this branch always gets a tap action.
                val intent = Intent(this@PushMessageService, MainActivity::class.java)
                val contentIntent = PendingIntent.getActivity(this@PushMessageService, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                notifyMessage =
                    createNotification("general", remoteMessageNotification, contentIntent)
            }
        }

        return notifyMessage
    }

    /**
     * Title and body are null when the push lacks them, and auto-cancel removes the notification
     * once it is tapped.
     */
    private fun createNotification(
        channelId: String,
        notification: RemoteMessage.Notification?,
        contentIntent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(
            this@PushMessageService, channelId
        )
            .setSmallIcon(R.drawable.ic_notifications)
            .setColor(ContextCompat.getColor(this@PushMessageService, R.color.notification_color))
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // A null intent (no event id, or an event that could not be loaded) leaves the
        // notification with no tap action.
        if (contentIntent != null) builder.setContentIntent(contentIntent)

        return builder.build()
    }

    private suspend fun createContentIntent(
        id: Int,
        eventId: Long?,
        notificationAction: NotificationAction?
    ): PendingIntent? {
        // For example, a general push without event_id gets a null intent here, but its
        // notification is still built.
        if (eventId == null) return null
        val event = loadEvent(eventId) ?: return null
        val intent = Intent(this@PushMessageService, MainActivity::class.java).apply {
            // The id comes from the loaded event, and both ids are passed as strings.
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", id.toString())
            putExtra("extra_notification_action", notificationAction)
            // Plain assignment replaces any flags already set on the intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // PendingIntent matching ignores extras, so with request code 0 and FLAG_UPDATE_CURRENT,
        // each new intent rewrites the extras of an existing matching pending intent to
        // MainActivity.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // Fetches the event remotely and falls back to the locally stored one
    private suspend fun loadEvent(eventId: Long): Event? {
        val result = eventRepository.fetchEvent(eventId)
        // A SUCCESS with null data also falls through to the local copy. For example, ERROR leads
        // to getEvent(eventId), and if that is null too, createContentIntent returns null.
        return when (result.status) {
            Status.SUCCESS -> result.data
            Status.ERROR -> null
        } ?: eventRepository.getEvent(eventId)
    }

    override fun onNewToken(token: String) {
        // commit = false applies the write asynchronously; the token is stored before the upload
        // is launched.
        PreferenceHolder.defaultPreferences.edit(commit = false) { putString("push_token", token) }
        lifecycleScope.launch {
            PushTokenUploader(this@PushMessageService, token)()
        }

        val areNotificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // Registers the token with the Close SDK, together with whether notifications are enabled
        // at this moment. The result callback does nothing.
        CloseChannelController.getInstance(application)
            .registerPushInfo(token, areNotificationsEnabled, { })
    }

    private suspend fun saveLivePassing(passing: LivePassing) {
        // The passing is stored even when it names no participant.
        livePassingDao.insert(passing)
        val lastPassing = LastPassing(passing.value, passing.time, passing.duration)
        // Without a participant the method ends here. Otherwise the participant is stored with its
        // lastPassing set from this passing's value, time and duration.
        val participant = passing.participant?.copy(lastPassing = lastPassing) ?: return
        participantsRepository.insertParticipant(participant)
    }

    companion object {

        /**
         * Matched in buildNotification; new_passing builds no notification there.
         */
        const val LIVE_PASSING_CATEGORY = "new_passing"
        const val USER_STARTED_CATEGORY = "participant_started"

        /**
         * Used when notification_id is missing or not an integer.
         */
        private const val DEFAULT_ID = -1

        /** Read by the push setting's log line. */
        @JvmField
        val classMarker = 0

        /** The participant a push names by participant_id, fetched (and stored); null without one. */
        suspend fun loadParticipant(service: PushMessageService, data: Map<String, String>): Participant? =
            data["participant_id"]?.toLongOrNull()?.let { service.participantsRepository.fetchParticipant(it).data }

        /**
         * These wrappers give callers holding a service instance access to the private suspend
         * functions, with the same behavior.
         */
        suspend fun buildNotification(service: PushMessageService, remoteMessage: RemoteMessage, participant: Participant?) =
            service.buildNotification(remoteMessage, participant)

        suspend fun handleSilentPush(service: PushMessageService, category: String, jsonPassing: String?) =
            service.handleSilentPush(category, jsonPassing)
    }
}
