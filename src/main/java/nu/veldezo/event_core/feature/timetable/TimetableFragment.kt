/*
 * Shows the timetable of one race: a title with the race's name, a list of timing loops, a loading
 * spinner and a map. The race id from the navigation arguments goes to TimetableViewModel in
 * onCreate. onViewCreated binds the view model's LiveData to the views for the view's lifetime.
 * The map is set up in a coroutine that waits for the map and its first render, and map stays null
 * until that finishes.
 */
package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import extensions.asColorStateList
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.InfoWindowClickListener
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import status.updateStatusTheme
import app.flags.AppFlags as Color
import timetable.TimetableAdapter
import timetable.TimetableFragmentArgs

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    private var map: GoogleMap? = null

    private val binding by d_2.f0(this, FragmentTimetableBinding::bind) { map = null }

    private val viewModel: TimetableViewModel by viewModels()

    private val navController = lazyNavController(this)

    private val args: TimetableFragmentArgs by navArgs()

    private val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate so the refresh runs once per fragment instance, not again each time the
        // view is recreated from the back stack.
        viewModel.selectRaceId(args.raceId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Also animates size changes of the card's children, not only views being added or
        // removed.
        binding.cardView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // The flag passed to the callback decides whether the map frame is shown.
        binding.title.updateStatusTheme(arrayOf(Feature.LIVE_TRACKING), true) {
            binding.flMap.isVisible = it
        }
        binding.addTimingEvent.run {
            iconTint = Color.buttonTextList()
            setTextColor(Color.buttonText())
            setOnClickListener {
                // Reselecting the same race posts the id again and restarts both refreshes, so the
                // spinner shows until the latest one ends.
                viewModel.selectRaceId(args.raceId)
            }
        }
        binding.progressBar.indeterminateTintList = Color.buttonTextList()
        binding.rvStartTimes.adapter = adapter
        binding.title.setTextColor(Color.buttonText().asColorStateList())

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        viewModel.timingLoops.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.races.observe(viewLifecycleOwner) {
            // The list's visibility follows the races, not the timing loops: a null or empty race
            // list hides it.
            binding.rvStartTimes.isVisible = !it.isNullOrEmpty()
        }

        d_2.U(viewModel.raceName, viewLifecycleOwner) {
            binding.title.text = it
        }

        // Launched in the view's lifecycle scope so the waits in setupMap are cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()
        }
    }

    // Waits for the map and its first render before styling it.
    private suspend fun setupMap() {
        val fragment = binding.flMap.getFragment<SupportMapFragment>()
        val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
            fragment.getMapAsync { continuation.resume(it) }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // Context is null once the fragment is detached; the style is then skipped, but the rest
        // of the setup still runs.
        context?.let {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_no_icons))
        }
        // Returning true consumes marker taps, so the map neither moves the camera nor opens the
        // info window.
        googleMap.setOnMarkerClickListener { true }
        googleMap.setOnInfoWindowClickListener(InfoWindowClickListener())
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        map = googleMap
    }
}
