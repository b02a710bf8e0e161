/*
 * Sets up a comparison screen with an embedded map and two buttons, backed by the compare view
 * model. On view creation it applies window insets to the root and hands the map fragment to a map
 * controller. It also observes the profile and participant state with the view lifecycle, so their
 * live data are active only while the view is started.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.g0
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.insets.FragmentInsetsListener
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.measurement.internal.a0
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import helper.createFragmentHelper
import nu.veldezo.event_core.databinding.FragmentCompareBinding
import race.replay.MapController

@AndroidEntryPoint
class CompareFragment : Hilt_CompareFragment() {

    val binding by g0(this, FragmentCompareBinding::bind)
    private val viewModel: CompareViewModel by viewModels()
    private val fragmentHelper by createFragmentHelper(this)
    private val navArgs by navArgs<CompareFragmentArgs>()

    /**
     * Created with the fragment and given its map in onViewCreated.
     */
    private val mapController = MapController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FragmentInsetsListener(this))
        binding.apply {
            // The map container must host a SupportMapFragment for this lookup to return one.
            val fragment = map.getFragment<SupportMapFragment>()
            mapController.setup(fragment) { }
            primaryButton.apply {
                rippleColor = a0(R.attr.colorSecondary, this)
                setOnClickListener { }
            }
            stateButton.setOnClickListener { }
        }
        viewModel.apply {
            profileState.observe(viewLifecycleOwner) { }
            participantState.observe(viewLifecycleOwner) { }
        }
    }

}
