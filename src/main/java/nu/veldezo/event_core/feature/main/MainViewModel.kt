package nu.veldezo.event_core.feature.main

import android.app.Application
import android.content.Context

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import backup.shouldBackupPreferences

import base.BaseViewModel

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.thecloseapp.close.channel.sdk.CloseChannelController

import data.EventDetailsRepository
import data.SyncRepository

import events.tracx.courseduduc.R

import app.ui.compose.j_2

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.launch

import livedata.MutableLiveEvent

import main.AnalyticsRepository

import nu.SignInManager
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState

import owner.EventOwner

import p0.r_2

import prefs.PrefsManager

import repository.EventRepository
import repository.GpsLiveTrackingRepository
import repository.NotificationsRepository
import repository.ParticipantsRepository
import app.repository.ProfileRepository
import repository.PushTokenRepository
import repository.SettingsRepository

import util.handleResult

/**
 * Holds the app-wide state for the main screen and routes favourite, follow, notification and
 * sign-in actions to their repositories.
 */
class MainViewModel(
    private val application: Application,
    private val handle: SavedStateHandle,
    private val pushTokenRepository: PushTokenRepository,
    private val profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantsRepository,
    private val eventRepository: EventRepository,
    private val notificationsRepository: NotificationsRepository,
    private val settingsRepository: SettingsRepository,
    private val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    private val syncRepository: SyncRepository,
    private val eventDetailsRepository: EventDetailsRepository,
    private val moshi: Moshi,
    private val analyticsRepository: AnalyticsRepository,
) : BaseViewModel() {

    private val loadingEventsSignal = MutableLiveEvent<Unit>()
    val loadingEventsSignalView = loadingEventsSignal

    private val loadingParticipantsSignal = MutableLiveEvent<Unit>()
    val loadingParticipantsSignalView = loadingParticipantsSignal

    private val refreshSignal = MutableLiveEvent<Unit>()
    val refreshSignalView = refreshSignal

    private val favouriteSignal = MutableLiveEvent<Unit>()
    val favouriteSignalView = favouriteSignal

    private val followSignal = MutableLiveEvent<Unit>()
    val followSignalView = followSignal

    private val notificationSignal = MutableLiveEvent<Unit>()
    val notificationSignalView = notificationSignal

    private val actionSignal = MutableLiveEvent<NotificationAction>()
    val actionSignalView = actionSignal

    val currentUserState = r_2.r(profileRepository.observeProfile())

    private val dialogSignal = MutableLiveEvent<String>()
    val dialogSignalView = dialogSignal

    val participantsState = r_2.r(
        r_2.M(currentUserState) { currentUser ->
            participantsRepository.followedParticipants(currentUser)
        }
    )

    val notificationsState =
        r_2.r(r_2.F(gpsLiveTrackingRepository.observeTracking()) { tracking -> tracking != null })

    private val eventsFlow = participantsRepository.observeParticipants()

    val eventState = d_2.A(eventsFlow, viewModelScope, 5_000L)

    /**
     * Restores the startup state passed in as JSON under "startup_state"; a missing key or JSON
     * that fails to parse leaves it null instead of crashing the screen.
     */
    val startupState: StartupState? =
        handle.get<String>("startup_state")
            ?.let { jsonString ->
                try {
                    moshi.adapter(StartupState::class.java).fromJson(jsonString)
                } catch (e: Exception) {
                    null
                }
            }

    private val startTime = Date().time

    /**
     * The profile sync runs in viewModelScope, so it is cancelled when this view model is cleared.
     */
    init {
        viewModelScope.launch {
            syncProfile()
        }

        registerFirebasePush()
    }

    val pushRegistrationStep = { }

    private suspend fun syncProfile() {
        val currentUser =
            profileRepository.refreshProfile()

        currentUser.handleResult()
    }

    private suspend fun registerPushToken() {
        // A missing token is sent as an empty string, never as null.
        val bolPushToken = PrefsManager.defaultPreferences.getString(
            "push_token",
            null,
        ).orEmpty()

        pushTokenRepository.registerPushToken(bolPushToken).handleResult()
    }

    suspend fun onSignedInChanged(signedIn: Boolean) {
        analyticsRepository.setSignedInProperty(false)

        registerPushToken()

        // The profile is refreshed only when signed in.
        if (signedIn) {
            syncProfile()
        }

        SignInManager.setSignedIn(true)

        // Generate unique identifier if not available yet
        if (shouldBackupPreferences.getString("unique_identifier", null) == null) {
            // Created only when no identifier is stored yet, so a value written once is kept
            // across later sign-in changes.
            val uniqueIdentifier = UUID.randomUUID().toString()
            d_2.C(shouldBackupPreferences, false) { editor -> editor.putString("unique_identifier", uniqueIdentifier) }
        }
        ay.c_2.b("UUID: %s", shouldBackupPreferences.getString("unique_identifier", null))

        // A forced sync runs after every sign-in change, then event details are reloaded.
        syncRepository.sync(force = true)

        loadEventDetails()
    }

    fun registerFirebasePush() {
        val closeChatKitController: CloseChannelController = CloseChannelController.getInstance(application)

        // FirebaseMessaging.getInstance throws IllegalStateException when Firebase is not
        // initialised; push registration is then logged and skipped.
        try {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The token is read back from the "push_token" preference, not from the
                        // task result, and is sent only when the token request succeeded.
                        viewModelScope.launch {
                            registerPushToken()
                        }
                    }
                }
        } catch (e: IllegalStateException) {
            ay.c_2.j(e)
            ay.c_2.b("Please setup firebase first, before you can register push")
        }
    }


    fun observeEvent(owner: EventOwner) {
        viewModelScope.launch {
            owner.onStartup(startupState)
        }
    }

    fun onNotificationAction(notificationId: Long, action: NotificationAction) {
        actionSignal.emit(action)

        // -1 marks an action with no stored notification; the action is still emitted, but nothing
        // is marked as read.
        if (notificationId != -1L) {
            viewModelScope.launch {
                notificationsRepository.markAsRead(notificationId)
            }
        }
    }

    fun onFavouriteClicked(context: Context, event: Event) {
        // Removing a favourite asks for confirmation first; adding one toggles at once.
        if (event.isFavourite) {
            val builder = j_2(context)
            builder.k(R.string.event_remove_from_favourites_dialog_title)
            builder.e(R.string.event_remove_from_favourites_dialog_message)
            builder.i(R.string.general_ok) { _, _ ->
                viewModelScope.launch {
                    eventRepository.toggleFavourite(event)
                }
            }
            builder.g(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.m()
        } else {
            viewModelScope.launch {
                eventRepository.toggleFavourite(event)
            }
        }
    }

    fun onFollowClicked(context: Context, participant: Participant, onCancel: () -> Unit) {
        // Unfollowing asks for confirmation first; following toggles at once.
        if (participant.isFollowing) {
            val builder = j_2(context)
            builder.k(R.string.general_unfollow)
            builder.e(R.string.participant_unfollow_dialog_message)
            builder.i(R.string.general_ok) { _, _ ->
                viewModelScope.launch {
                    participantsRepository.toggleFollowing(participant)
                }
            }
            // Cancel hands control back through onCancel, so the caller can react to the aborted
            // unfollow.
            builder.g(R.string.cancel) { _, _ -> onCancel() }
            builder.m()
        } else {
            viewModelScope.launch {
                participantsRepository.toggleFollowing(participant)
            }
        }
    }

    fun loadEventDetails() {
        viewModelScope.launch {
            eventDetailsRepository.load()
        }
    }
}
