package app.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import observers.FunctionObserver
import kotlinx.coroutines.ensureActive

class TrackingObserverSetup(
    val fragment: TrackingMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The map is set up before any observer registers, so callbacks fired on registration run
        // after it.
        fragment.setupMap()
        scope.ensureActive()
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicates.
        fragment.viewModel.selectedRaceMarker
            .observe(fragment.viewLifecycleOwner, FunctionObserver(28, TrackingMapAction(fragment, 10)))
        fragment.viewModel.selectedRaceInfo
            .observe(fragment.viewLifecycleOwner, TrackingObserver(fragment, 0))
        fragment.viewModel.selectedParticipantData
            .observe(fragment.viewLifecycleOwner, FunctionObserver(28, TrackingMapAction(fragment, 11)))
        fragment.viewModel.selectedParticipantState
            .observe(fragment.viewLifecycleOwner, TrackingObserver(fragment, 1))
        fragment.viewModel.isParticipantSheetVisible
            .observe(fragment.viewLifecycleOwner, FunctionObserver(28, TrackingMapAction(fragment, 14)))
        fragment.gpsViewModel.position
            .observe(fragment.viewLifecycleOwner, FunctionObserver(28, TrackingMapAction(fragment, 4)))
        fragment.viewModel.poiData
            .observe(fragment.viewLifecycleOwner, FunctionObserver(28, TrackingMapAction(fragment, 12)))
        // This call suspends until the lifecycle is destroyed, so code placed after it runs only
        // then.
        // Not joined: TrackingFlowCollector collects viewModel.markers with flows.MapFlowCollector(8), which no
        // file holds nor says what it does with them (README).
        // fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        //     Lifecycle.State.RESUMED,
        //     TrackingFlowCollector(fragment)
        // )
    }
}
