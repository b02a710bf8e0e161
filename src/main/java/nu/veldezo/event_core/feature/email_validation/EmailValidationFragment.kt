/*
 * Shows the address passed in the navigation arguments and offers two actions: opening whatever
 * email app the system selects, and navigating back. The view model's status drives the primary
 * button's look. Its inProgress flag blocks the title and the secondary button while true, and
 * both observers are tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.email_validation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentEmailValidationBinding
import emailvalidation.EmailValidationFragmentArgs
import extensions.lazyComponent
import app.flags.AppFlags

class EmailValidationFragment : Hilt_EmailValidationFragment() {

    val binding by d_2.g0(this, FragmentEmailValidationBinding::bind)
    private val viewModel: EmailValidationViewModel by viewModels()

    private val component = lazyComponent()

    private val args: EmailValidationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top inset becomes padding here; the insets are passed on unconsumed.
            v.updatePadding(top = systemBars.top)
            insets
        }

        binding.iconImage.imageTintList = AppFlags.tintList()

        binding.titleText.text = args.email

        binding.progressBar.indeterminateTintList = AppFlags.tintList()

        binding.secondaryButton.setOnClickListener {
            try {
                // Builds a selector intent that launches the main activity of an app in the email
                // category, rather than composing a message.
                startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL))
            } catch (e: ActivityNotFoundException) {
                // No email app is installed; nothing to open.
            }
        }

        binding.primaryButton.setTextColor(AppFlags.textColor())
        binding.primaryButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Observers
        viewModel.status.observe(viewLifecycleOwner) {
            binding.primaryButton.setStatus(it)
        }

        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->

            binding.titleText.isClickable = !inProgress
            // While inProgress is true, both the title and the secondary button stop reacting to
            // taps.
            binding.secondaryButton.isEnabled = !inProgress

        }

    }

}
