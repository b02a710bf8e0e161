package nu.veldezo.event_core.feature.main

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.main.StartupHandler
import androidx.lifecycle.viewModelScope

import app.preferences.AppPreferences.shouldBackupPreferences

import base.BaseViewModel

import com.google.firebase.messaging.FirebaseMessaging
import json.JsonConverter as Moshi
import com.thecloseapp.close.channel.sdk.CloseChannelController

import app.cyrato.sync.StartupStateResolver as EventDetailsRepository
import app.cyrato.sync.DataSyncManager as SyncRepository

import events.tracx.courseduduc.R

import app.ui.compose.j_2

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.launch

import liveevent.MutableLiveEvent

import app.main.MainAnalytics as AnalyticsRepository

import nu.SignInManager
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState

import owner.EventOwner

import p0.r_2

import app.preferences.PreferenceHolder as PrefsManager

import app.repository.EventRepository
import app.repository.GpsSessionRepository as GpsLiveTrackingRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.DeviceTokenRepository as PushTokenRepository
import app.repository.UserSettingsRepository as SettingsRepository

import util.handleResult

/**
 * Holds the app-wide state for the main screen and routes favourite, follow, notification and
 * sign-in actions to their repositories.
 */
class MainViewModel(
    private val application: Application,
    private val handle: SavedStateHandle,
    private val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    private val eventRepository: EventRepository,
    private val notificationsRepository: NotificationsRepository,
    private val settingsRepository: SettingsRepository,
    private val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    private val syncRepository: SyncRepository,
    private val eventDetailsRepository: EventDetailsRepository,
    val moshi: Moshi,
    val analyticsRepository: AnalyticsRepository,
) : BaseViewModel() {

    private val loadingEventsSignal = MutableLiveEvent<Unit>()
    val loadingEventsSignalView = loadingEventsSignal

    val loadingParticipantsSignal = MutableLiveEvent<Unit>()
    val loadingParticipantsSignalView = loadingParticipantsSignal

    val refreshSignal = MutableLiveEvent<Unit>()
    val refreshSignalView = refreshSignal

    val favouriteSignal = MutableLiveEvent<Unit>()
    val favouriteSignalView = favouriteSignal

    val followSignal = MutableLiveEvent<Unit>()
    val followSignalView = followSignal

    val notificationSignal = MutableLiveEvent<Unit>()
    val notificationSignalView = notificationSignal

    val actionSignal = MutableLiveEvent<NotificationAction>()
    val actionSignalView = actionSignal

    val currentUserState = r_2.r(profileRepository.observeProfile())

    val dialogSignal = MutableLiveEvent<String>()
    val dialogSignalView = dialogSignal

    val participantsState = r_2.r(
        r_2.M(currentUserState) { currentUser ->
            participantsRepository.followedParticipants(currentUser)
        }
    )

    val notificationsState =
        r_2.r(r_2.F(gpsLiveTrackingRepository.observeTracking()) { tracking -> tracking != null })

    val eventsFlow = participantsRepository.observeParticipants()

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

    fun syncProfile() = viewModelScope.launch {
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
        analyticsRepository.setSignedInProperty(signedIn)

        registerPushToken()

        // The profile is refreshed only when signed in.
        if (signedIn) {
            syncProfile()
        }

        SignInManager.setSignedIn(signedIn)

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

    /** The analytics the activity reports to. */
    val analytics: AnalyticsRepository get() = analyticsRepository

    /** The saved-state handle the startup state is kept in. */
    val savedStateHandle: SavedStateHandle get() = handle

    /** Resolves the state the app starts in (the event to open, or the default start). */
    val startupStateResolver: EventDetailsRepository get() = eventDetailsRepository

    val userSettingsRepository: SettingsRepository get() = settingsRepository

    /**
     * Finds the state to start in from the intent's deep link or event_id extra, or the stored
     * event, and hands it to [callback] on the main thread.
     */
    fun startup(intent: Intent, callback: (StartupState) -> Unit) {
        viewModelScope.launch {
            StartupHandler(this@MainViewModel, intent, callback)()
        }
    }

    /** Posted when the selected bottom navigation tab is tapped again; lists scroll to the top. */
    val tabReselectEvents = MutableLiveEvent<Unit>()
    val reselectedTab: LiveData<Unit> get() = tabReselectEvents

    fun onTabReselected() {
        tabReselectEvents.emit(Unit)
    }

    /** Follows or unfollows [participant]; unfollowing asks first, and [onCancel] runs when it is cancelled. */
    fun toggleFollowProfile(context: Context, participant: Participant, onCancel: () -> Unit) =
        onFollowClicked(context, participant, onCancel)

    /** After the account screen: runs the sign-in change when a login token is stored now. */
    fun applyConfiguration(helper: configuration.ConfigurationHelper) = viewModelScope.launch {
        if (globals.AppGlobals.isLoggedIn()) onSignedInChanged(true)
    }

    /** Log out: drops the login token and the stored profile, then runs the sign-in change. */
    fun logOut() {
        viewModelScope.launch {
            d_2.C(PrefsManager.defaultPreferences, false) { editor -> editor.remove("token") }
            profileRepository.clearProfile()
            onSignedInChanged(false)
        }
    }

    /** The signed-in profile, as the settings screens read it. */
    val user get() = currentUserState

    /** Set by the edit-profile screens once the profile was saved: the profile is fetched again, then [loadingFullConfigData] posted. */
    val userJustUpdated = MutableLiveData<Unit>().apply {
        observeForever { viewModelScope.launch { updateLoading(true); syncProfile().join(); updateLoading(false) } }
    }

    /** Posted once the profile and settings were stored again after an edit. */
    val loadingFullConfigData = MutableLiveEvent<Unit>()

    /** Short messages for the user. */
    val infoNotifications = MutableLiveEvent<String>()

    /** Whether the profile or settings are being saved. */
    val loading = MutableLiveData(false)

    fun updateLoading(loading: Boolean) {
        this.loading.value = loading
        if (!loading) loadingFullConfigData.emit(Unit)
    }

    /** The settings were saved ([loading] false) or are being saved. */
    fun updateSettings(loading: Boolean) = updateLoading(loading)

    /** The participants the following screen shows, and a signal that they changed. */
    val participantsChanged = MutableLiveEvent<Unit>()
    val masterParticipants = MutableLiveData<List<Participant>>(emptyList())

    fun onParticipantsUpdated(participants: List<Participant>) {
        if (participants != masterParticipants.value) participantsChanged.emit(Unit)
    }

    fun setMasterParticipants(participants: List<Participant>) {
        masterParticipants.value = participants
    }

    /** The favourite events, to redraw follow state in event lists. */
    val followedEvents = MutableLiveData<List<Event>>()

    /** The followed events under the name the profile setup observes them by. */
    val events: LiveData<List<Event>> get() = followedEvents

    /** The onboarding part the timeline asks to show next. */
    val onboardingPart = MutableLiveEvent<Any>()

    fun showOnboardingPart(part: nu.veldezo.event_core.data.model.OnboardingPart) {
        onboardingPart.emit(part)
    }

    /** Whether the user lets the app show notifications, checked each time a signed-in user returns. */
    val notificationsEnabled = MutableLiveData<Boolean>()

    fun onFavouriteClicked(manager: androidx.core.app.NotificationManagerCompat) {
        notificationsEnabled.value = manager.areNotificationsEnabled()
        // The notification channels' state goes to the server as the event's settings.
        viewModelScope.launch { app.main.SettingsSynchronizer(this@MainViewModel, manager)() }
    }

    /** Whether the app may show notifications, as the timeline last checked. */
    fun checkNotifications(checker: notifications.NotificationChecker) {
        val enabled = checker.areNotificationsEnabled()
        notificationsEnabled.value = enabled
        push.PushNotifications.pushState.value = enabled
    }

    /** Set once the stored data of the event is read again after a sync, so lists redraw. */
    val cacheReady = MutableLiveEvent<Unit>()

    // The following participants screens

    /** The state of a list's load, as the following and followers screens show it. */
    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
        object Finished : LoadingState()
        data class Error(val error: nu.veldezo.shared.data.model.NetworkError) : LoadingState()
    }

    /** The participant lists' filter setting; the lists scroll back to the top when it changes. */
    val liveFilterParticipants = MutableLiveData<Boolean>()

    /** The loading state the global profile shows (its refresh spinner). */
    val mainState: LiveData<Boolean> get() = loading
}
