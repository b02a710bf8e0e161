package app.tracking

import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingViewModel

/**
 * Returns at once; the profile refresh runs later in viewModelScope.
 */
internal fun TrackingViewModel.trackingAuthCheckTask() {
    viewModelScope.launch {
        // Only refresh the profile when a stored auth token is present
        if (AppPreferences.token != null) {
            profileRepository.refreshProfile().unwrap()
        }
    }
}
