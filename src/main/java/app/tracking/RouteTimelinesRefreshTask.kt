/*
 * Starts a background sync of route and timeline data, stamped with AppFlags.now(), on the view
 * model's scope.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.config.AppFlags
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingViewModel

internal fun TrackingViewModel.routeTimelinesRefreshTask() {
    viewModelScope.launch {
        raceRepository.runSync(AppFlags.now(), "route,timelines", true).bind()
    }
}
