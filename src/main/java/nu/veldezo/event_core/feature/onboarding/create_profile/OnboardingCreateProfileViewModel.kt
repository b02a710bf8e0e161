/*
 * Hilt view model for the create-profile step; it is injected with the user settings repository
 * and adds no logic of its own.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.UserSettingsRepository as SettingsRepository
import javax.inject.Inject

@HiltViewModel
class OnboardingCreateProfileViewModel @Inject constructor(
    val settingsRepository: SettingsRepository
) : BaseViewModel()
