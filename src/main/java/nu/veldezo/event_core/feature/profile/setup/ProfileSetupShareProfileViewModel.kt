/*
 * Exposes the stored profile by turning the repository's profile flow into LiveData, which
 * collects the flow while that LiveData has active observers.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ProfileRepository

@HiltViewModel
class ProfileSetupShareProfileViewModel @Inject constructor(
    handle: SavedStateHandle,
    profileRepository: ProfileRepository,
) : BaseViewModel() {

    val profileData = profileRepository.loadProfileFlow().asLiveData()

}
