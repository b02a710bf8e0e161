/*
 * Shows events on a map, with a draggable bottom sheet that holds filter presets and a paged event
 * list, all fed by EventsFilterMapViewModel. onViewCreated wires the search box and presets to the
 * view model, configures the sheet and observes the view model's LiveData, then starts setupMap in
 * the view's lifecycle scope. setupMap waits for the GoogleMap to be ready and loaded before
 * storing it in map. Only after that can permission handling, marker replacement and map padding
 * reach it. selectedMarker holds the one highlighted marker; clicks and the "sheet_closed" result
 * swap markers between styles through replaceMarker.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import eventlist.EventsAdapter
import events.tracx.courseduduc.R
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import location.LocationPermissions
import markers.SportMarkerIcons
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.FragmentEventsFilterMapBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment() {

    /**
     * The block passed after the bind function sets map to null.
     */
    val binding by d_2.f0(this, FragmentEventsFilterMapBinding::bind) { map = null }
    private val eventsViewModel: EventsFilterMapViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navController by lazy { findNavController() }

    private var map: GoogleMap? = null
    /**
     * The highlighted marker and its event, or null; replaceMarker sets it only for a selected
     * marker that was actually added.
     */
    private var selectedMarker: Pair<Marker, Event>? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Enables the my-location layer only when at least one permission was granted, the map is
     * already stored and the hasPermission check passes. If the map is not ready yet, setupMap
     * makes the same check itself.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        val currentMap = map
        if (permissions.containsValue(true) && currentMap != null &&
            LocationPermissions.hasPermission(requireContext(), false)
        ) {
            currentMap.isMyLocationEnabled = true
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the activity-result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionResult(result) }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        // Recomputes the map offset on every slide step, so the visible map centre follows the
        // sheet's top edge.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            adjustMapOffset(binding.map.measuredHeight, bottomSheet.y)
        }
    }

    private val filterAdapter = FilterPresetAdapter { preset -> eventsViewModel.applyPreset(preset) }
    private val eventsAdapter = EventsAdapter(true, ::showEventDetail, { eventsViewModel.loadNextPage() }, {})

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // When the detail sheet reports it closed, the highlighted marker goes back to its normal
        // style and the selection is cleared.
        setFragmentResultListener("sheet_closed") { _, _ ->
            selectedMarker?.let { (marker, event) -> replaceMarker(marker, event, false) }
            selectedMarker = null
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, fragmentInsetsListener())

        binding.backButton.setOnClickListener { onBackClicked() }
        binding.filterButton.setOnClickListener { onFilterClicked() }
        binding.searchBarInput.doAfterTextChanged { eventsViewModel.query.value = it?.toString().orEmpty() }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior.addBottomSheetCallback(sheetCallback)
        // The collapsed sheet shows exactly the peek content, using its height once it has been
        // measured.
        binding.bottomSheet.peekContent.doOnLayout { behavior.peekHeight = it.measuredHeight }
        bottomSheetBehavior = behavior

        binding.bottomSheet.presetList.apply {
            addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general_small))
            adapter = filterAdapter
        }
        binding.bottomSheet.eventList.adapter = eventsAdapter

        // Rebinds every row whenever the followed-events list changes, because submitList would
        // see the same event list and skip the update.
        mainViewModel.followedEvents.observe(viewLifecycleOwner) { eventsAdapter.notifyDataSetChanged() }
        eventsViewModel.selectedEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        eventsViewModel.requestFocus.observe(viewLifecycleOwner) { if (it) binding.searchBarInput.requestFocus() }
        eventsViewModel.events.observe(viewLifecycleOwner) { eventsAdapter.submitList(it) }
        // With no matching events the list is empty, so the sheet collapses to its peek height.
        eventsViewModel.eventCount.observe(viewLifecycleOwner) { count ->
            if (count == 0) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        eventsViewModel.presets.observe(viewLifecycleOwner) { filterAdapter.submitList(it) }

        // Runs in the view's lifecycle scope, so both map waits in setupMap are cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { setupMap() }
    }

    private suspend fun setupMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        // The first wait gets the GoogleMap instance; the second waits for the map to finish
        // loading. Styling, listeners and the map field are set only after both.
        val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        googleMap.apply {
            // If the fragment has lost its context by now, the custom style is skipped.
            context?.let { setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_no_icons)) }
            uiSettings.isMapToolbarEnabled = false

            setOnMarkerClickListener(::onMarkerClicked)
        }
        map = googleMap

        if (LocationPermissions.hasPermission(requireContext(), false)) {
            val currentMap = map
            if (LocationPermissions.hasPermission(requireContext(), false) && currentMap != null) {
                currentMap.isMyLocationEnabled = true
            }
        } else {
            if (!LocationPermissions.hasPermission(requireContext(), false)) {
                // The answer is delivered to onPermissionResult, which turns on the my-location
                // layer if either location permission was granted.
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }

        // Runs now if the map view is already laid out, otherwise after its next layout. The view
        // is shown only after the offset is applied, so it first appears in its final position.
        binding.map.doOnLayout {
            adjustMapOffset(it.measuredHeight, binding.bottomSheet.root.y)
            binding.map.isVisible = true
        }
    }

    private fun onBackClicked() {
        navController.popBackStack()
    }

    private fun onFilterClicked() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onMarkerClicked(marker: Marker): Boolean {
        // A marker without an Event tag returns false, which leaves the map's default click
        // handling in place.
        val event = marker.tag as? Event ?: return false
        // Clicking the already highlighted marker changes nothing, but still consumes the click.
        if (selectedMarker?.first == marker) return true

        // The previous selection is restyled as normal before the new one is highlighted, so at
        // most one marker is ever highlighted.
        selectedMarker?.let { (previousMarker, previousEvent) -> replaceMarker(previousMarker, previousEvent, false) }
        selectedMarker = null
        replaceMarker(marker, event, true)

        return true
    }

    private fun showEventDetail(event: Event) {
        navController.navigate(EventsFilterMapFragmentDirections.actionEventDetail(event.id))
    }

    /**
     * Returns the insets unchanged, so they pass on to child views.
     */
    private fun fragmentInsetsListener() = OnApplyWindowInsetsListener { _, insets ->
        insets
    }

    // Moves the map up so that its centre lies in the middle of the part left visible above the bottom sheet
    private fun adjustMapOffset(mapHeight: Int, sheetY: Float) {
        // Example: a map 2000 px tall with the sheet top at y 1200 gives an offset of 400. The map
        // moves up 400 px, so its centre (screen y 600) is the middle of the 1200 px visible above
        // the sheet.
        val offset = (mapHeight - sheetY) / 2

        binding.map.y = 0f - offset

        val padding = offset.toInt()
        // Pads 400 px at top and bottom in that example, the strips hidden above the screen and
        // under the sheet, so camera centring and controls use only the visible area.
        map?.setPadding(0, padding, 0, padding)
    }

    // Replaces the marker by a new one styled for the given selection state
    private fun replaceMarker(marker: Marker, event: Event, selected: Boolean) {
        // The icon is chosen from the event's first sport, or from Sport.UNKNOWN when the event
        // has none.
        val sport = event.sports.firstOrNull() ?: Sport.UNKNOWN

        val currentMap = map
        if (currentMap != null) {
            val options = MarkerOptions()
            options.position(marker.position)
            // A selected marker uses the highest z-index so it draws above every normal marker,
            // which all share 400.
            options.zIndex(if (selected) Float.MAX_VALUE else 400f)
            options.icon(SportMarkerIcons.create(requireContext(), sport, selected))
            // Anchors the icon at its bottom centre, so the icon's tip sits on the event position.
            options.anchor(0.5f, 1f)

            val newMarker = currentMap.addMarker(options)
            if (newMarker != null) {
                // The tag lets onMarkerClicked recover the event from the new marker.
                newMarker.tag = event
                if (selected) {
                    selectedMarker = Pair(newMarker, event)
                }
            }
        }
        // The old marker is removed even when no map is stored and no replacement was added.
        marker.remove()
    }
}
