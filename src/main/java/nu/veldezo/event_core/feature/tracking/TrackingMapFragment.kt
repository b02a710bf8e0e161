package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.annotation.SuppressLint
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.location.GpsStatusChecker
import app.tracking.BundleResultCallback
import app.tracking.MapButtonClickListener
import app.tracking.MapMenuMarkerListener
import app.tracking.ParticipantAdapter
import app.tracking.ParticipantPassingInfo
import app.tracking.PermissionDialogClickListener
import app.tracking.SenderHolder
import app.tracking.TrackingMapCallback
import app.tracking.TrackingObserver
import app.tracking.TrackingObserverSetup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.map
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.shared.data.model.NetworkError
import app.tracking.TrackingSupplier
import app.tracking.defaultRaceSelector
import app.tracking.passingDistance
import app.tracking.staleTrackingCheck
import app.tracking.trackingPollingLoop
import app.ui.compose.IconDialogBuilder
import app.ui.layout.TrackingMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import location.LocationPermissions
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import util.AppUtils

/**
 * The live tracking map of the selected event (bottom-nav item `tracking`, or `ShowOnMapDirections` with a
 * participant and race): the selected race's course with the followed participants at their latest live
 * passing, the race select and race info sheets, the intro once per event, and the GPS self-tracking controls.
 */
@AndroidEntryPoint
class TrackingMapFragment : Hilt_TrackingMapFragment(), OnMapReadyCallback {

    /** Set by the Hilt base's injection: the analytics of the map's clicks. */
    @JvmField
    var analyticsHelper: SenderHolder? = null

    val binding by d_2.f0(this, TrackingMapBinding::bind) {
        it.mapView.onDestroy()
        TrackingMapCallback(this, 8).invoke(it)
    }

    val viewModel by viewModels<TrackingViewModel>()
    val gpsViewModel by viewModels<GpsTrackingViewModel>()

    /** The names the map's helpers read the two ViewModels under. */
    val trackingViewModel get() = viewModel
    val gpsTrackingViewModel get() = gpsViewModel

    val navigator by AppUtils.navController(this)

    /** The map, once the Maps SDK has handed it over. */
    @JvmField
    var googleMap: GoogleMap? = null
    val map get() = googleMap

    /** The followed participants' cards under the map, one page each; a tap on a card opens its participant. */
    @JvmField
    val participantAdapter = ParticipantAdapter(TrackingMapCallback(this, 9))

    /** The sheet of a selected point of interest, where the layout makes [TrackingMapBinding.poiInfo] one. */
    @JvmField
    var bottomSheet: BottomSheetBehavior<View>? = null

    /** The dialog that asks to share my location, while one is open. */
    @JvmField
    var permissionHelper: android.app.Dialog? = null

    @JvmField
    var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /** The page shown selects its participant on the map. */
    @JvmField
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (participantAdapter.currentList.getOrNull(position) as? ParticipantPassingInfo)?.let { viewModel.selectParticipant(it.participant.id) }
        }
    }

    /** The toolbar menu's, the map's (info window taps, camera moves) and the location permission answer's listener. */
    val mapListener = MapMenuMarkerListener(this, 0)

    /** Asks for the location permissions; the answer goes to [mapListener]. */
    @JvmField
    val backupPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), mapListener)

    /** Whether the device's location is on ([app.location.GpsStatusChecker]). */
    @JvmField
    val gpsAvailabilityChecker: Lazy<Any?> = lazy(TrackingSupplier(this, 0))

    /** The device's locations while the map follows them: kept as the GPS controls' last location, the camera follows. */
    private val locationListener = LocationListener {
        gpsViewModel.lastLocation = it
        TrackingMapCallback(this, 15).invoke(it)
    }

    fun hasLocationPermission(background: Boolean) = LocationPermissions.hasPermission(requireContext(), background)

    /**
     * Runs [action] once the location permission is granted (else asks for it, when [askPermission]) and the
     * device's location is on (else offers its settings).
     */
    fun checkLocationAndRun(askPermission: Boolean, action: dm.a) {
        when {
            !hasLocationPermission(false) -> if (askPermission) backupPermissionLauncher.launch(LOCATION_PERMISSIONS)
            !(gpsAvailabilityChecker.value as GpsStatusChecker).isEnabled(requireContext()) -> IconDialogBuilder(requireContext()).apply {
                setTitle(R.string.tracking_location_off_title)
                setMessage(R.string.tracking_location_off_message)
                setPositiveButton(R.string.tracking_gps_settings, PermissionDialogClickListener(this@TrackingMapFragment, 3))
                setNegativeButton(R.string.general_cancel)
            }.show()
            else -> action.d()
        }
    }

    /** Why the map asks for the location: granting asks again. */
    fun showPermissionRationale() {
        IconDialogBuilder(requireContext()).apply {
            setTitle(R.string.gps_tracking_permission_rationale_title)
            setMessage(R.string.gps_tracking_permission_rationale_message)
            setPositiveButton(R.string.gps_tracking_permission_rationale_grant, PermissionDialogClickListener(this@TrackingMapFragment, 1))
            setNegativeButton(R.string.general_cancel)
        }.show()
    }

    /** Shows my location on the map and follows the device's locations (the GPS provider). */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        if (!hasLocationPermission(false)) return
        googleMap?.isMyLocationEnabled = true
        requireContext().getSystemService(LocationManager::class.java)
            .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener)
    }

    fun removeLocationUpdates() {
        requireContext().getSystemService(LocationManager::class.java).removeUpdates(locationListener)
    }

    /** While my position is shared, the screen stays on and follows my location. */
    fun onTrackingStarted() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestLocationUpdates()
    }

    fun onTrackingStopped() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        removeLocationUpdates()
    }

    /** The error of a GPS call (start, pause, resume, stop). */
    fun showNetworkError(error: NetworkError) {
        val text = error.messageRes?.let { getString(it) } ?: error.message
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)

        binding.toolbar.setOnMenuItemClickListener(mapListener)
        // The GPS controls: start, pause, resume, stop, and the location settings when the device's location is off.
        for ((button, action) in listOf(binding.start to 5, binding.pause to 6, binding.resume to 7, binding.stop to 8, binding.gpsSettings to 12, binding.findParticipantsButton to 4)) {
            button.setOnClickListener(MapButtonClickListener(this, action))
        }
        // The bottom bar: following, toggle the markers, my location.
        binding.navigationBar.setOnItemSelectedListener { item ->
            val action = BAR_ACTIONS[item.itemId] ?: return@setOnItemSelectedListener true
            MapButtonClickListener(this, action).onClick(binding.navigationBar)
            true
        }
        // The map is asked for, then the first commit's observers register (TrackingObserverSetup): the profile's
        // participant selected, the race drawn, the camera on the selected participant, the pager container, the
        // GPS state, the POI markers.
        viewLifecycleOwner.lifecycleScope.launch { TrackingObserverSetup(this@TrackingMapFragment).invoke(this) }
        // The first commit's callbacks (TrackingMapCallback), each chosen by the type of what it shows.
        gpsViewModel.trigger.map { it to null }.observe(viewLifecycleOwner, TrackingMapCallback(this, 6))
        // During my race while my position is not shared, the popup offers to share it (set with the GPS state).
        gpsViewModel.pendingUpdates.observe(viewLifecycleOwner) { if (it) TrackingMapCallback(this, 5).invoke(it) }
        viewModel.showFindParticipants.observe(viewLifecycleOwner, TrackingMapCallback(this, 2))
        binding.poiToggle.setOnClickListener { viewModel.togglePois() }

        setFragmentResultListener(REQUEST_SELECTED_RACE, BundleResultCallback(this, 0)::invoke)
        setFragmentResultListener(REQUEST_SELECTED_POI, BundleResultCallback(this, 1)::invoke)
        setFragmentResultListener(SHEET_CLOSED, BundleResultCallback(this, 2)::invoke)

        viewModel.showIntroState.observe(viewLifecycleOwner) { binding.intro.isVisible = it == true }
        binding.intro.setOnClickListener { viewModel.dismissIntro() }
        // The race's name as the race select's title (TrackingObserver 2).
        viewModel.selectedRaceInfo.map { it?.name }.observe(viewLifecycleOwner, TrackingObserver(this, 2))
        binding.participantPager.adapter = participantAdapter
        binding.participantPager.registerOnPageChangeCallback(pageChangeCallback)
        viewModel.participantSummary.observe(viewLifecycleOwner) { (result, selection) ->
            @Suppress("UNCHECKED_CAST")
            participantAdapter.submitList((selection as? List<Participant>).orEmpty().map { participant ->
                val passing = result.data.orEmpty().latestOf(participant)
                val race = viewModel.selectedRaceInfo.value
                ParticipantPassingInfo(participant, participant.stats(), participant.isLive, if (passing != null && race != null) passingDistance(passing, race) else 0.0)
            })
            drawRace()
        }
        viewModel.raceStatus.observe(viewLifecycleOwner) { }

        // The event's races are fetched and one is selected (the argument's, the profile's participant's, the
        // last selected, the first); the live passings are fetched again every minute.
        // The stale check cancels that fetch once the map is 15 s old.
        viewModel.refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.raceRepository.fetchRaces().data?.let { viewModel.defaultRaceSelector(it) }
        }
        if (viewModel.pollingJob == null) {
            viewModel.pollingJob = viewModel.viewModelScope.launch { viewModel.trackingPollingLoop() }
            viewModel.viewModelScope.launch { viewModel.staleTrackingCheck() }
        }
    }

    /** Asks the Maps SDK for the map; [onMapReady] takes it. */
    fun setupMap() = binding.mapView.getMapAsync(this)

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnInfoWindowClickListener(mapListener)
        map.setOnCameraMoveStartedListener(mapListener)
        drawRace()
    }

    /**
     * Draws the selected race: its course, and each followed participant at the course's point at the
     * distance of its latest live passing (its timing loop's distance). A race without a course draws none.
     */
    fun drawRace() {
        val map = googleMap ?: return
        val markers = viewModel.markerManager
        map.clear()
        markers.clear()
        // The points of interest are drawn again on the cleared map.
        viewModel.poiData.value?.let { TrackingMapCallback(this, 12).invoke(it) }
        val race = viewModel.selectedRaceInfo.value ?: return
        val points = race.route?.points.orEmpty().filter { it.size >= 2 }.map { LatLng(it[0], it[1]) }
        if (points.size < 2) return
        map.addPolyline(PolylineOptions().addAll(points))
        val (result, selection) = viewModel.participantSummary.value ?: return
        @Suppress("UNCHECKED_CAST")
        val participants = selection as? List<Participant> ?: return
        val passings = result.data.orEmpty()
        for (participant in participants) {
            val passing = passings.latestOf(participant) ?: continue
            val position = pointAt(points, passingDistance(passing, race)) ?: continue
            val marker = map.addMarker(
                MarkerOptions().position(position).title(participant.name).zIndex(MARKER_Z_INDEX)
            ) ?: continue
            marker.tag = participant
            markers.markers[participant.id] = marker
        }
    }

    /** The participant's latest live passing of these. */
    private fun List<LivePassing>.latestOf(participant: Participant) =
        filter { it.participantId == participant.id }.maxByOrNull { it.time?.toInstant()?.toEpochMilli() ?: 0L }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        onTrackingStopped()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_SELECTED_RACE = "request_selected_race"
        const val REQUEST_SELECTED_POI = "request_selected_poi"
        const val SHEET_CLOSED = "sheet_closed"

        /** The bottom bar's items and the map button each one is. */
        private val BAR_ACTIONS = mapOf(R.id.tracking_following to 1, R.id.tracking_markers to 3, R.id.tracking_my_location to 2)

        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /** The z-index of a participant's marker; the selected one is raised above all. */
        const val MARKER_Z_INDEX = 700f

        /** The fragment's delegated properties, as its Java helpers name them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(TrackingMapFragment::binding)

        /** The point of the course [points] at [distance] metres from its start; its end when the course is shorter. */
        fun pointAt(points: List<LatLng>, distance: Double): LatLng? {
            if (points.isEmpty()) return null
            var left = distance
            for (i in 1 until points.size) {
                val from = points[i - 1]
                val to = points[i]
                val length = metres(from, to)
                if (left <= length) {
                    val part = if (length == 0.0) 0.0 else left / length
                    return LatLng(from.latitude + (to.latitude - from.latitude) * part, from.longitude + (to.longitude - from.longitude) * part)
                }
                left -= length
            }
            return points.last()
        }

        /** The great-circle distance between two points, in metres. */
        private fun metres(from: LatLng, to: LatLng): Double {
            val lat1 = Math.toRadians(from.latitude)
            val lat2 = Math.toRadians(to.latitude)
            val dLat = lat2 - lat1
            val dLng = Math.toRadians(to.longitude - from.longitude)
            val a = Math.sin(dLat / 2).let { it * it } + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2).let { it * it }
            return 2 * 6_371_000.0 * Math.asin(Math.sqrt(a))
        }
    }
}
