/*
 * Shows the live tracking control only when the enabled features include live tracking, and
 * enables it only while the view model holds participant details.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserver
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import config.FeatureConfig
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel
import nu.veldezo.event_core.global.Feature

@AndroidEntryPoint
class ParticipantDetailBeforeFragment : Hilt_ParticipantDetailBeforeFragment() {

    private val binding by viewLifecycleObserver(ParticipantDetailBeforeBinding::bind)
    private val viewModel: ParticipantDetailViewModel by viewModels()

    /**
     * Visibility is set once for each created view, while the enabled state follows every new
     * details value, so a null value disables the control.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Live tracking
        binding.liveTracking.isVisible =
            FeatureConfig.enabledFeatures.contains(Feature.LIVE_TRACKING)

        // Participant details
        viewModel.participantDetailsData.observe(viewLifecycleOwner) { details ->
            binding.liveTracking.isEnabled = details != null
        }
    }

    companion object
}
