/*
 * Shows the live tracking step of profile setup: it pads the bottom by the system bar inset and
 * returns to the previous screen when the action button is pressed.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View

import androidx.camera.extensions.internal.sessionprocessor.viewBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController

import databinding.FragmentProfileSetupLiveTrackingBinding

import events.tracx.courseduduc.R

class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {
    val binding by viewBinding(FragmentProfileSetupLiveTrackingBinding::bind)
    private val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)
    /**
     * Read lazily from the fragment arguments; missing arguments or a missing key give false.
     */
    private val isLastPage by lazy { arguments?.getBoolean("extra_is_last_page") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bottom padding equals the system bar height, and the insets are passed on unconsumed so
        // children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.actionButton.setOnClickListener {
            requireView().findNavController().navigateUp()
        }
    }

    companion object
}
