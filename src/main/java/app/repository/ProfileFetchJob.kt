/*
 * Fetches the profile, passing the current time only when offline, then clears the stored
 * "unique_identifier" preference and the settings table, saves the profile and returns it wrapped
 * in OnboardingSecondPart.
 */
package app.repository

import app.config.currentTime
import app.config.isOffline
import onboarding.OnboardingSecondPart
import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.Profile

class ProfileFetchJob(
    private val profileRepository: ProfileRepository,
    private val params: Map<String, Any?>
) {
    suspend fun run(): OnboardingSecondPart {
        @Suppress("BlockingMethodInNonBlockingContext")
        val profileData: Profile = if (!isOffline()) {
            profileRepository.profileApi.fetchProfile(params)
        } else {
            profileRepository.profileApi.fetchProfileWithTime(params, currentTime())
        }

        // Runs only after the fetch returns, so a failed request throws before any preference or
        // setting is cleared.
        AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()

        profileRepository.settingsDao.clear()
        profileRepository.saveProfile(profileData, true)

        return OnboardingSecondPart(profileData)
    }
}
