/*
 * Shows the selfie page of the share-result pager: a progress bar tinted from AppFlags and a
 * static map. The progress bar hides when the shared view model emits a race id or when a fragment
 * result arrives under "requestKey". The map container is shown only for a nonzero event id. The
 * map is loaded in a coroutine tied to the view lifecycle, made non-interactive, and only then
 * stored in googleMap.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.flags.AppFlags
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import events.tracx.courseduduc.R
import kotlinx.coroutines.launch
import maplisteners.MapListener
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding

class ScreenSlideShareResultSelfieFragment : Fragment() {

    private val viewModel: ShareResultViewModel by activityViewModels()

    private val binding by d_2.f0(this, FragmentShareResultSelfiePageBinding::bind) {
        googleMap = null
    }

    private var googleMap: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_share_result_selfie_page,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Progress bar
        binding.progress.indeterminateTintList = AppFlags.tintColors()

        // Setup observers
        viewModel.raceId.observe(viewLifecycleOwner) {
            // Any emitted race id hides the bar; the value itself is not read.
            binding.progress.isVisible = false
        }
        // The view model maps a null input to 0, so a missing event id hides the map.
        viewModel.eventId.observe(viewLifecycleOwner, Observer { eventId ->
            binding.mapView.isVisible = eventId != 0L
        })
        // Cancelled with the view lifecycle, so a map that finishes loading after the view is gone
        // is never configured or stored.
        viewLifecycleOwner.lifecycleScope.launch {
            initMap()
        }

        // Registered on the activity's fragment manager and bound to this view's lifecycle, so the
        // listener is removed when the view is destroyed, and a later registration under the same
        // key replaces it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner
        ) { _, _ ->
            binding.progress.isVisible = false
        }
    }

    private suspend fun initMap() {
        // awaitMap suspends until the SupportMapFragment inside mapView provides its map, and
        // awaitMapLoad suspends until that map has finished loading; the settings below apply only
        // after both.
        val map = binding.mapView.getFragment<SupportMapFragment>().awaitMap()
        map.awaitMapLoad()

        // Configure the map once it has loaded
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        map.setOnMapClickListener(MapListener(26))
        map.setOnMarkerClickListener(MapListener(27))
        // Assigned last, so googleMap is non-null only for a map that is fully loaded and
        // configured.
        googleMap = map
    }

}
