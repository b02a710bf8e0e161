/*
 * Shows the create-profile onboarding step. The root view is padded by the system-bar insets, and
 * the continue button moves the user on to the enable-permissions screen.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.util.lazyFragmentHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.layout.FragmentOnboardingCreateProfileBinding

@AndroidEntryPoint
class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {

    // View binding tied to the fragment's view lifecycle
    val binding: FragmentOnboardingCreateProfileBinding by d_2.g0(this, FragmentOnboardingCreateProfileBinding::bind)
    private val viewModel: OnboardingCreateProfileViewModel by viewModels()
    private val fragmentHelper by lazyFragmentHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The top and bottom padding comes from the system-bar insets, so content stays clear of
        // the status and navigation bars. The listener returns the same insets, so they are passed
        // on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Navigation goes through the fragment helper, using the generated directions action for
        // this step.
        binding.continueButton.setOnClickListener { fragmentHelper.navigate(OnboardingCreateProfileFragmentDirections.actionOnboardingCreateProfileFragmentToEnablePermissionsFragment()) }
    }
}
