/*
 * Suspending block that loads the profile once and, only for a visible profile whose event
 * settings exist but are disabled, replaces the view model's location job with a
 * StaleTrackingCheck launched in the view model's scope.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.tracking.TrackingViewModel

class LocationTrackingStarter(
    val viewModel: TrackingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile: Profile? = viewModel.profileRepository.loadProfileOnce()
        if (profile != null && !profile.isHidden) {
            val eventSettings = profile.eventSettings
            if (eventSettings != null && !eventSettings.enabled) {
                // Cancelling first means the old job does not keep running beside the new one; any
                // other profile case leaves the current job as it is.
                viewModel.locationJob?.cancel(null)
                viewModel.locationJob = null
                viewModel.locationJob = viewModel.scope.launch(block = StaleTrackingCheck(viewModel))
            }
        }
    }
}
