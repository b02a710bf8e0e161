package nu.veldezo.event_core.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.profile.ProfileAnalytics
import app.repository.ProfileRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.NetworkError

/**
 * The ViewModel of the profile screens (anonymous, event and global): the stored profile, the
 * participant it is linked to in the event, and the profile as the server has it.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    val analytics: ProfileAnalytics,
) : BaseViewModel() {

    /** The stored profile, following the table; null while there is none. */
    val profileState: LiveData<Profile?> = profileRepository.loadProfileFlow().asLiveData()

    /** The participant the profile is linked to in the event, if any. */
    val eventProfile: LiveData<Participant?> = profileState.map { it?.participant }

    private val _globalProfile = MutableLiveData<Profile?>()
    /** The profile as the server last gave it. */
    val globalProfile: LiveData<Profile?> = _globalProfile

    /** Errors of the profile requests, each handed out once. */
    val profileEvents = MutableLiveEvent<NetworkError>()

    /** Called as a profile screen is created; [refresh] fetches the profile from the server. */
    fun initialize(refresh: Boolean) {
        if (refresh) {
            viewModelScope.launch { refresh() }
        }
    }

    /** Fetches the profile and gives it to [globalProfile]. */
    fun loadGlobalProfile() {
        viewModelScope.launch {
            refresh()?.let { _globalProfile.value = it }
        }
    }

    private suspend fun refresh(): Profile? {
        val result = profileRepository.refreshProfile()
        result.error?.let { profileEvents.value = it }
        return result.data
    }
}
