package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.database.ParticipantDao
import app.database.ProfileDao
import app.database.SettingsDao
import app.network.NetworkResult
import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile
import api.ProfileApi

class ProfileRepository(
    val profileApi: ProfileApi,
    val profileDao: ProfileDao,
    val participantDao: ParticipantDao,
    val settingsDao: SettingsDao,
    val analytics: Analytics
) {
    fun loadProfileFlow() = profileDao.loadProfileFlow()

    suspend fun loadProfileOnce() = profileDao.loadProfileOnce()

    /**
     * Load profile from server and refresh database.
     * On a 403 the stored profile is cleared and a new request is made with the unique identifier.
     */
    suspend fun refreshProfile(): NetworkResult<Profile> {
        val result = request {
            fetchAndSaveProfile()
        }

        // Only a 403 leads to recovery; success (no error) and every other error return unchanged.
        if (result.error?.code != 403) {
            return result
        }

        // The stale profile is removed before a new one is created.
        clearProfile()

        // getString yields null when no identifier is stored, so the map may hold null.
        val params = mutableMapOf(
            "unique_identifier" to AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        )

        return request {
            // True so the new profile's participant replaces the stored one.
            profileApi.create(params).also { saveProfile(it, true) }
        }
    }

    /**
     * Update profile in database
     *
     * updateParticipant makes sure the stored participant matches the participant of the profile
     */
    suspend fun saveProfile(
        profile: Profile,
        updateParticipant: Boolean
    ) {
        // A profile with a manage cookie ends the current managing session
        if (profile.eventSettings?.manageCookie != null) {
            // Runs before the profile is written.
            revertManagingSession(null)
        }

        profileDao.saveProfile(profile)

        if (updateParticipant) {
            // A profile without a participant leaves the stored participant untouched.
            profile.participant?.let { participant ->
                participantDao.updateParticipant(
                    participant
                )
            }
        }
    }

    /**
     * Remove profile from database
     */
    suspend fun clearProfile() = profileDao.clearProfile()

    /**
     * Update the newsletter field; a sign-up with an [email] subscribes that address
     */
    suspend fun setNewsletter(newsletter: Boolean, email: String? = null): NetworkResult<Profile> {
        val params = mutableMapOf("event_settings" to mutableMapOf("newsletter" to newsletter))

        if (newsletter) {
            val oneSignalParams = if (email == null) mapOf("newsletter" to true) else mapOf("newsletter" to true, "email" to email)
            // Sent only when subscribing, before the event_settings update; its returned profile
            // is not used.
            val subscribeResult = request { profileApi.update(oneSignalParams) }
            if (subscribeResult.error != null) return subscribeResult

            /**
             * Log an event that the user has subscribed to the newsletter
             */
            analytics.logEvent(AnalyticsEvent("event_newsletter", AnalyticsParams()))
        }

        // Unsubscribing only changes event_settings.
        return updateEventSettings(params)
    }

    /**
     * Update the event_settings column which holds the newsletter bool and what
     * sort of notifications a user wants to recieve.
     */
    suspend fun setEventSettings(
        notitificationEnabled: Boolean,
        liveActivityNotificationEnabled: Boolean
    ): NetworkResult<Profile> {
        val params = mutableMapOf(
            "event_settings" to mutableMapOf(
                "general_updates" to notitificationEnabled,
                "live_tracking_updates" to liveActivityNotificationEnabled
            )
        )

        return updateEventSettings(params)
    }

    /**
     * Each settings change saves the returned profile and its participant.
     */
    suspend fun updateEventSettings(params: Map<String, Any>) = request {
        fetchAndSaveProfile(params = params)
    }

    /** Fetches the profile and tells whether its setup is complete (it has a name). */
    suspend fun checkIfProfileIsCompleted(): Boolean =
        refreshProfile().data?.let { !it.firstName.isNullOrBlank() } ?: false

    /** Stores the start number the user gave on the profile: the server links the participant that has it in the selected event. */
    suspend fun setStartNumber(startNumber: String) = request {
        profileApi.update(mapOf("start_number" to startNumber), app.flags.AppFlags.eventId).also { saveProfile(it, true) }
    }

    /** The profile, as the data sync calls it. */
    suspend fun syncProfile() = refreshProfile()

    /** The stored profile as LiveData (null without one); also read as profile() and observeProfile(). */
    fun observe(): LiveData<Profile?> = loadProfileFlow().asLiveData()

    fun profile(): LiveData<Profile?> = observe()

    fun observeProfile(): LiveData<Profile?> = observe()

    /** The stored profile, or null. */
    suspend fun getProfile(): Profile? = loadProfileOnce()

    /**
     * The onboarding part the profile has not done yet in [eventId]: [onPart] gets it, [onNone] runs
     * when there is none (no profile, or the onboarding is done).
     */
    suspend fun nextOnboardingPart(eventId: Long, onNone: () -> Unit, onPart: (OnboardingPart) -> Unit) {
        val profile = loadProfileOnce()
        val done = AppPreferences.shouldBackupPreferences.getInt("onboarding_part_$eventId", 0)
        val next = OnboardingPart.entries.getOrNull(done + 1)
        if (profile == null || next == null) onNone() else onPart(next)
    }

    /** The stored profile as LiveData, as the settings read it. */
    val profileData: LiveData<Profile?> get() = observe()

    /** Sends [image] as the profile's picture and stores the profile the server returns. */
    suspend fun uploadProfileImage(image: ByteArray) = request { ProfileImageUploadContinuation(image, this).run() }
}
