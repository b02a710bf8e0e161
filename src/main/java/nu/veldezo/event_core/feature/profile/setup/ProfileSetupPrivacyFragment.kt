/*
 * Shows the privacy step of profile setup with two buttons, and either one returns to the previous
 * screen. The first button's text and icon are tinted with the app's brand colour. Bottom padding
 * follows the system bar insets.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.camera.extensions.internal.sessionprocessor.viewBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController

import app.flags.AppFlags

import databinding.FragmentProfileSetupPrivacyBinding

import events.tracx.courseduduc.R

class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {
    val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)
    private val viewModel: ProfileSetupPrivacyViewModel by viewModels()
    private val profileSetupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)
    /**
     * Read lazily from the arguments, and false when absent.
     */
    private val isLastPage by lazy { arguments?.getBoolean("extra_is_last_page") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // Both buttons have the same effect: each navigates up the back stack.
        binding.secondButton.setOnClickListener { requireView().findNavController().navigateUp() }
        binding.firstButton.apply {
            setTextColor(AppFlags.getColorBrand())
            // A single-colour state list keeps the icon in the brand colour in every state.
            iconTint = ColorStateList.valueOf(AppFlags.getColorBrand())

            setOnClickListener { requireView().findNavController().navigateUp() }
        }
    }

    companion object
}
