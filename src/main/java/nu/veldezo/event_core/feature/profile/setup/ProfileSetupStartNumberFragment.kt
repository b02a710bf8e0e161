/*
 * Runs the start-number page of profile setup: typed text goes to a fragment-scoped start number
 * view model, which reports errors and submit results back through LiveData. A validation error
 * shakes the input, and a submit result advances the wizard through the setup view model scoped to
 * the profileSetup navigation graph.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.extensions.internal.sessionprocessor.observeOnce
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserverDefault
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import g8.afterTextChanged
import app.flags.AppFlags
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    val binding by viewLifecycleObserverDefault(FragmentProfileSetupStartNumberBinding::bind)
    private val viewModel: ProfileStartNumberViewModel by viewModels()
    /**
     * Shared with the other pages of the profileSetup graph, so the step it advances is the step
     * those pages see.
     */
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    private var shakeAnimation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Init shake animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Listen for changes in the text field
        binding.inputStartNumber.startNumberInput.afterTextChanged { text ->
            viewModel.onStartNumberChanged(text.toString())
        }

        // Clear text on click
        binding.clear.setOnClickListener {
            // The safe call covers a null editable; only the text is cleared, with no view model
            // call made here.
            binding.inputStartNumber.startNumberInput.text?.clear()
        }

        // Continue button
        binding.buttonContinue.run {
            setTextColor(AppFlags.primaryColor())
            setOnClickListener {
                // Continuing does not navigate directly; the page moves on only when submitResult
                // delivers a value.
                viewModel.checkForContinue()
            }
        }

        // Observe for the result of the submit
        viewModel.submitResult.observeOnce(viewLifecycleOwner) {
            // All fine, continue to next step
            nextStep()
        }

        // Observe errors
        viewModel.validationError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Shake the input on a validation error
                binding.inputStartNumber.root.startAnimation(shakeAnimation)
            }
        }

        viewModel.startNumberState.observe(viewLifecycleOwner) { startNumber ->

        }

        // Observe if continue button is enabled
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->

        }

        // Observe if we should load
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->

        }
    }

    private fun nextStep() {
        // false marks this as a non-final step, so the setup view model just moves its step up by
        // one, for example from 1 to 2, without submitting.
        setupViewModel.nextStep(false)
    }

    companion object

}
