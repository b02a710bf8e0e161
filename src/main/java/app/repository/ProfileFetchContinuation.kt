package app.repository

import nu.veldezo.event_core.data.model.Profile
import app.flags.AppFlags

/**
 * Update the profile on the server with [params] and store the returned profile in the database
 */
internal suspend fun ProfileRepository.fetchAndSaveProfile(params: Map<String, Any> = emptyMap()): Profile {
    // White label builds also pass AppFlags.eventId to the update.
    val profile = when {
        AppFlags.isWhiteLabel -> profileApi.update(params, AppFlags.eventId)
        else -> profileApi.update(params)
    }

    // True keeps the stored participant in line with the profile.
    saveProfile(profile, true)

    return profile
}
