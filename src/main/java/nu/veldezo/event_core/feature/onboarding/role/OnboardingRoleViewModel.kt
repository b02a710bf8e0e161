/*
 * Holds the onboarding role choice. setRole stores it in PreferenceHolder.role and in
 * selectedRole, which starts as null and reaches the fragment as LiveData.
 */
package nu.veldezo.event_core.feature.onboarding.role

import app.onboarding.OnboardingRoleAnalytics as Repository
import androidx.lifecycle.asLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.data.model.ProfileRole
import app.preferences.PreferenceHolder
import javax.inject.Inject

@HiltViewModel
class OnboardingRoleViewModel @Inject constructor(
    val repository: Repository
) : BaseViewModel() {
    val selectedRole = MutableStateFlow<ProfileRole?>(null)
    val roleState = selectedRole.asLiveData()

    fun setRole(role: ProfileRole) {
        // The preference is written first, so it already holds the role when roleState emits.
        PreferenceHolder.role = role
        selectedRole.value = role
    }
}
