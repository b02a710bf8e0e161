/*
 * Suspending block, run with a coroutine scope, that asks the GPS view model's session repository
 * for its session.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel

class GpsRestartCoroutine(
    val viewModel: GpsTrackingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.gpsSessionRepository.getSession()
    }
}
