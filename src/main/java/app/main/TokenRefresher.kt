package app.main

import app.network.dataOrNull
import app.preferences.AppPreferences
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.sportid.data.model.AuthToken

private class TokenRefresher(
    private val model: MainViewModel
) {
    suspend operator fun invoke() {
        // The profile is refreshed only when a stored token parses to non-null. The refresh result
        // is discarded.
        val token = AppPreferences.defaultPreferences.getString("token", null)
            ?.let { AppPreferences.moshi.adapter(AuthToken::class.java).f().fromJson(it) }

        if (token != null) {
            model.profileRepository.refreshProfile().dataOrNull()
        }
    }
}
