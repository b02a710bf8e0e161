/*
 * Fetches the profile using the value of AppFlags.now(), saves it with the participant also
 * updated, and returns it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Profile

class ProfileSaveContinuation(
    private val profileRepository: ProfileRepository
) {

    suspend fun run(): Profile {
        val profile = profileRepository.profileApi.fetchProfile(AppFlags.now())
        profileRepository.saveProfile(profile, updateParticipant = true)
        return profile
    }
}
