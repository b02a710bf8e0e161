/*
 * Turns GPS back on for the session in a coroutine on the view model's scope; callers do not wait
 * for it.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

internal fun GpsTrackingViewModel.gpsTrackingResumeTask(sessionId: Long) {
    viewModelScope.launch {
        participantsRepository.setGpsEnabled(sessionId, true)
    }
}
