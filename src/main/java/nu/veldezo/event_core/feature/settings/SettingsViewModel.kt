package nu.veldezo.event_core.feature.settings

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import liveevent.MutableLiveEvent
import network.NetworkResult
import app.repository.ProfileRepository
import app.repository.UserSettingsRepository
import results.getNetworkError
import settings.SettingsTracker
import transform.combine
import utils.sourcesOf

class SettingsViewModel(
    private val profileRepository: ProfileRepository,
    private val settingsRepository: UserSettingsRepository,
    val tracker: SettingsTracker
) : BaseViewModel() {

    /**
     * Contains the user's profile data.
     */
    private val profile = MediatorLiveData<Any?>().apply {
        // Copies each repository emission, so refreshIfSignedOut can re-assign the value to make
        // it emit again.
        addSource(profileRepository.profileData) { value = it }
    }

    /**
     * Contains the anonymous settings for the current event.
     */
    private val anonymousSettings = MediatorLiveData<Any?>().apply {
        addSource(settingsRepository.getSettingsForCurrentEvent()) { value = it }
    }

    /**
     * Reads both current values whenever either source fires. Either value can still be null
     * before its first emission.
     */
    val settingsItems = d_2.A(
        combine(sourcesOf(profile, anonymousSettings)) {
            fromMergedLiveData(profile.value, anonymousSettings.value)
        },
        viewModelScope,
        200L
    )

    private val anonymousEnabled = MutableLiveData<Boolean>()
    val anonymousEnabledState: LiveData<Boolean> = anonymousEnabled

    /**
     * Loading state.
     */
    private val loading = MutableLiveEvent<Boolean>(3)
    val loadingState = loading

    /**
     * Runs only on a result without a network error. Each source re-assigns its own value, so
     * settingsItems recomputes from unchanged data. A failed result changes nothing.
     */
    fun refreshIfSignedOut(result: NetworkResult<*>) {
        if (result.getNetworkError() == null) {
            profile.value = profile.value
            anonymousSettings.value = anonymousSettings.value
        }
    }

    fun hideAnonymous() {
        anonymousEnabled.value = false
    }

    fun showAnonymous() {
        anonymousEnabled.value = true
    }
}
