/*
 * Builds the rows of the settings screen from the user's profile and the current event's anonymous
 * settings, and starts the coroutines behind its switches. Two MediatorLiveData mirror the
 * repositories. settingsItems combines them and hands both current values to fromMergedLiveData,
 * then passes the result through d_2.A with viewModelScope and 200L. Each switch change, and the
 * initial load in init, runs a coroutine object that is given this view model and launched in
 * viewModelScope, which cancels it when the view model is cleared. anonymousEnabled and loading
 * are separate signals that the fragment watches to rebind rows and show progress.
 */
package nu.veldezo.event_core.feature.settings

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import liveevent.MutableLiveEvent
import app.network.NetworkResult
import app.repository.ProfileRepository
import app.repository.UserSettingsRepository
import results.getNetworkError
import app.dispatch2.AnonymousSettings
import app.dispatch2.Button2
import app.dispatch2.Header
import app.dispatch2.SettingsItem
import app.dispatch2.SwitchNotification
import app.dispatch2.SwitchRemote
import app.flags.AppFlags
import environment.BuildFlags
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.global.Feature
import ui.SettingsLambda
import kotlinx.coroutines.launch
import settings.GeneralUpdatesCoroutine
import settings.LiveTrackingUpdatesCoroutine
import settings.PrivacyUpdateCoroutine
import settings.SettingsInitCoroutine
import settings.VisibilityUpdateCoroutine
import settings.SettingsAnalytics as SettingsTracker
import transform.combine
import utils.sourcesOf

/**
 * tracker is public because the settings fragment logs its screen view through it.
 */
class SettingsViewModel(
    val profileRepository: ProfileRepository,
    private val settingsRepository: UserSettingsRepository,
    val tracker: SettingsTracker
) : BaseViewModel() {

    /**
     * Contains the user's profile data.
     */
    private val profile = MediatorLiveData<Any?>().apply {
        // Typed Any?, so fromMergedLiveData must cast; any emitted value other than null or a
        // Profile would make that cast throw.
        addSource(profileRepository.profileData) { value = it }
    }

    /**
     * Contains the anonymous settings for the current event.
     */
    private val anonymousSettings = MediatorLiveData<Any?>().apply {
        addSource(settingsRepository.getSettingsForCurrentEvent()) { value = it }
    }

    /**
     * The cast is unchecked because generics are erased; it holds only because fromMergedLiveData
     * returns List<SettingsItem>.
     */
    @Suppress("UNCHECKED_CAST")
    val settingsItems = d_2.A(
        combine(sourcesOf(profile, anonymousSettings)) {
            // Both current values are read directly, so the first emission may see the other
            // source still null.
            fromMergedLiveData(profile.value, anonymousSettings.value)
        },
        viewModelScope,
        200L
    ) as LiveData<List<SettingsItem>>

    private val anonymousEnabled = MutableLiveData<Boolean>()
    val anonymousEnabledState: LiveData<Boolean> = anonymousEnabled

    /**
     * Loading state.
     */
    private val loading = MutableLiveEvent<Boolean>()
    val loadingState = loading

    fun refreshIfSignedOut(result: NetworkResult<*>) {
        // Assigning each mediator its own value re-dispatches it, since LiveData notifies on every
        // assignment; settingsItems then rebuilds from unchanged data. A result carrying a network
        // error refreshes nothing.
        if (result.getNetworkError() == null) {
            profile.value = profile.value
            anonymousSettings.value = anonymousSettings.value
        }
    }

    /**
     * The fragment calls these after each switch change and uses the flag only as a signal to
     * rebind the list.
     */
    fun hideAnonymous() {
        anonymousEnabled.value = false
    }

    fun showAnonymous() {
        anonymousEnabled.value = true
    }

    /** The device's settings repository, under the name the settings coroutines read it. */
    val deviceRepository: UserSettingsRepository get() = settingsRepository

    fun startLoading() = loading.emit(true)

    fun stopLoading() = loading.emit(false)

    /** Saves a switch of the list on the server: each action has its coroutine. */
    fun onSwitchChanged(action: SettingsSwitchAction, isChecked: Boolean) = launch(
        when (action) {
            // The when is an expression without else, so adding a SettingsSwitchAction constant
            // fails to compile until it gets a coroutine here.
            SettingsSwitchAction.GENERAL_UPDATES -> GeneralUpdatesCoroutine(this, isChecked)
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> LiveTrackingUpdatesCoroutine(this, isChecked)
            SettingsSwitchAction.PRIVATE_ACCOUNT -> PrivacyUpdateCoroutine(this, isChecked)
            SettingsSwitchAction.NEWSLETTER -> VisibilityUpdateCoroutine(this, isChecked)
        }
    )

    /**
     * The coroutine's single parameter always receives null.
     */
    private fun launch(coroutine: suspend (Any?) -> Unit) = viewModelScope.launch { coroutine(null) }

    /**
     * Placed after the property declarations, so every field above is initialized when
     * SettingsInitCoroutine receives this.
     */
    init {
        launch(SettingsInitCoroutine(this))
    }

    /**
     * The settings list for the profile and the anonymous settings as they stand (either may be null).
     */
    fun fromMergedLiveData(profileValue: Any?, settingsValue: Any?): List<SettingsItem> = run {
        // Each value must be null or of the cast type, otherwise the cast throws
        // ClassCastException.
        val profileSettings = Pair(profileValue as Profile?, settingsValue as AnonymousSettings?)
        val profile = profileSettings.first
        val anonymousSettings = profileSettings.second
        // The list is empty only while both are null and the user is authenticated; a signed-out
        // user with no data still gets the full list.
        if (profile == null && anonymousSettings == null && AppFlags.isAuthenticated()) {
            emptyList()
        } else {
            val eventSettings = anonymousSettings?.settings
            val isAuthenticated = AppFlags.isAuthenticated()
            // For a signed-out user with no profile or settings, PROFILE enabled and a
            // non-development build, this yields REGISTER, LOG_IN, the preferences header,
            // APPEARANCE, UNITS, the privacy header, PRIVACY_POLICY, the about header, FEEDBACK,
            // TERMS_OF_USE and ABOUT: eleven rows.
            buildList<SettingsItem> {
                // With PROFILE disabled no account rows are shown, whatever the profile.
                this += if (!Feature.PROFILE.isEnabled()) {
                    emptyList()
                } else if (profile == null) {
                    listOf(
                        Button2(
                            R.drawable.ic_profile,
                            SettingsButtonAction.REGISTER
                        ),
                        Button2(
                            R.drawable.ic_login,
                            SettingsButtonAction.LOG_IN
                        )
                    )
                } else {
                    listOf(
                        Button2(
                            R.drawable.ic_profile,
                            SettingsButtonAction.EDIT_PROFILE
                        ),
                        Button2(
                            R.drawable.ic_logout,
                            SettingsButtonAction.LOG_OUT
                        )
                    )
                }
                this += buildList<SettingsItem> {
                    this += Header(R.string.settings_preferences)
                    this += Button2(
                        R.drawable.ic_phone,
                        SettingsButtonAction.APPEARANCE
                    )
                    this += Button2(
                        R.drawable.ic_units,
                        SettingsButtonAction.UNITS
                    )
                    // Needs both authentication and a profile; with no eventSettings on the
                    // profile the switch shows off.
                    if (isAuthenticated && profile != null) {
                        this += SwitchRemote(
                            R.drawable.ic_newsletter,
                            profile.eventSettings?.newsletter ?: false,
                            SettingsSwitchAction.NEWSLETTER
                        )
                    }
                }
                // The whole notifications section is left out while not authenticated, even if
                // settings exist.
                this += if (!isAuthenticated) {
                    emptyList()
                } else {
                    // Settings stored on the profile take precedence over the anonymous ones.
                    val eventSettings = profile?.eventSettings ?: eventSettings
                    buildList<SettingsItem> {
                        this += Header(R.string.settings_notifications)
                        // Shows off when neither source has event settings.
                        this += SwitchNotification(
                            R.drawable.ic_bell_padded,
                            "general",
                            eventSettings?.generalUpdates ?: false,
                            SettingsSwitchAction.GENERAL_UPDATES
                        )
                        // Whatever LIVE_TRACKING adds goes through SettingsLambda, which is given
                        // this section's list and the chosen eventSettings.
                        Feature.LIVE_TRACKING.applyIfEnabled(SettingsLambda(this, 3, eventSettings))
                    }
                }
                this += buildList<SettingsItem> {
                    this += Header(R.string.settings_privacy)
                    // Unlike the newsletter switch, this one needs only a profile, not an
                    // authentication check.
                    if (profile != null) {
                        this += SwitchRemote(
                            R.drawable.ic_private_eye,
                            profile.isPrivate,
                            SettingsSwitchAction.PRIVATE_ACCOUNT
                        )
                    }
                    this += Button2(
                        R.drawable.ic_information,
                        SettingsButtonAction.PRIVACY_POLICY
                    )
                }
                // Only development builds get the features screen entry.
                this += if (BuildFlags.isDevelopment) {
                    listOf(
                        Header(R.string.settings_development),
                        Button2(
                            R.drawable.ic_plus_small,
                            SettingsButtonAction.FEATURES
                        )
                    )
                } else {
                    emptyList()
                }
                // Always last; these three buttons pass null for their icon.
                this += listOf(
                    Header(R.string.settings_about_this_app),
                    Button2(
                        null,
                        SettingsButtonAction.FEEDBACK
                    ),
                    Button2(
                        null,
                        SettingsButtonAction.TERMS_OF_USE
                    ),
                    Button2(
                        null,
                        SettingsButtonAction.ABOUT
                    )
                )
            }
        }
    }
}
