/*
 * View model for the privacy step, built from saved state and the profile repository.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.SavedStateHandle

import base.BaseViewModel

import app.repository.ProfileRepository

class ProfileSetupPrivacyViewModel(
    handle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {}
