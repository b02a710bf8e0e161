/*
 * Suspending block that collects the fragment view model's markers flow into a MapFlowCollector,
 * suspending for as long as collection lasts.
 */
package app.tracking

import flows.MapFlowCollector
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingFlowCollector(
    val fragment: TrackingMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.markers.collect(MapFlowCollector(8, fragment))
    }
}
