/*
 * Holds the role chosen on the role setup page, starting at PARTICIPANT, and exposes it read-only.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.ProfileRole
import settings.editprofile.EditProfileAnalytics as EditProfileRepository

@HiltViewModel
class ProfileSetupRoleViewModel @Inject constructor(
    private val repository: EditProfileRepository,
) : BaseViewModel() {

    private val _role = MutableLiveData(ProfileRole.PARTICIPANT)
    val role: LiveData<ProfileRole> = _role
    /**
     * Re-emits each role value unchanged, so it always carries the same role as role.
     */
    val roleState = role.map { it }

}
