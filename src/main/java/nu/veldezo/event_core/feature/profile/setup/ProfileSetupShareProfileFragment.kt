/*
 * Shows the share-profile setup page, choosing its description and the code section from the
 * isPrivate navigation argument. It pads the root for the system bars, hides the clipboard button
 * by default and lets the skip button leave the page by navigating up, while profile data comes
 * from its fragment-scoped view model.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserverDefault
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.util.navGraphViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import app.flags.AppFlags
import nu.veldezo.event_core.databinding.FragmentProfileSetupShareProfileBinding
import wr.ProfileSetupShareProfileFragmentArgs

@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    val binding by viewLifecycleObserverDefault(FragmentProfileSetupShareProfileBinding::bind)

    private val viewModel: ProfileSetupShareProfileViewModel by viewModels()

    private val navGraphEntry by navGraphViewModelLazy()

    private val args: ProfileSetupShareProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Same top and bottom system bar padding as the other setup pages; returning the insets
        // keeps them available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.descriptionParagraph.setText(
            if (args.isPrivate) R.string.profile_setup_share_profile_private_description
            else R.string.profile_setup_share_profile_public_description
        )

        // Private related
        binding.codeHeader.isVisible = args.isPrivate
        // The code header and pin row show only for a private profile; a public profile hides
        // both.
        binding.pinFlow.isVisible = args.isPrivate

        // Default not shown
        binding.buttonClipboard.isVisible = false
        binding.buttonClipboard.setOnClickListener {

        }

        binding.buttonSkip.run {
            setTextColor(AppFlags.primaryColor())
            // Tints the skip button with the app's primary colour; view here is the fragment's
            // root, whose nav controller pops back to the previous destination.
            setOnClickListener { view.findNavController().navigateUp() }
        }

        viewModel.profileData.observe(viewLifecycleOwner) {

        }
    }
}
