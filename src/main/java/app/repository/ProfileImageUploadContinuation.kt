package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileImageUploadContinuation(
    private val imageBytes: ByteArray,
    private val profileRepository: ProfileRepository
) {

    suspend fun run(): Profile {
        val requestBody = imageBytes.toRequestBody("image/*".toMediaType())
        // AppFlags.isFlagEnabled() picks the endpoint, and only the timestamped variant also
        // receives AppFlags.now().
        val profile = if (AppFlags.isFlagEnabled()) {
            profileRepository.profileApi.uploadImageWithTimestamp(requestBody, AppFlags.now())
        } else {
            profileRepository.profileApi.uploadImage(requestBody)
        }
        profileRepository.saveProfile(profile, updateParticipant = true)
        return profile
    }
}
