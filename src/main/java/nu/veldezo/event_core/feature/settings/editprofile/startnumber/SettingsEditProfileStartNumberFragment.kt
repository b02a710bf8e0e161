/*
 * Lets the user edit the start number on their profile. Typing, the change button and the save
 * button each forward to ProfileStartNumberViewModel, and the screen only reflects the state that
 * view model publishes back. The view model is scoped to this fragment, while MainViewModel is
 * taken from the activity, so info notifications raised elsewhere in the activity also appear here
 * as toasts. Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
 * and is registered again if the view is recreated.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import colors.EventColors
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import navigation.FragmentNavigation
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel
import text.EditTextWatchers

@AndroidEntryPoint
class SettingsEditProfileStartNumberFragment : Hilt_SettingsEditProfileStartNumberFragment() {
    private val binding by d_2.g0(this, FragmentSettingsEditProfileStartNumberBinding::bind)
    private val viewModel by viewModels<ProfileStartNumberViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navigator by FragmentNavigation.navigator(this)

    private var shakeAnimation: Animation? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the status and navigation bar heights so content is not drawn under
            // them.
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Load shake animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Back button
        binding.buttonSettingsEditProfileStartNumberBack.setOnClickListener { navigator.popBackStack() }

        // Text changed listener
        EditTextWatchers.watch(binding.startNumber.startNumberInput) {
            // Every edit goes straight to the view model; the fragment keeps no copy of the typed
            // number.
            viewModel.onStartNumberChanged(it)
        }

        // Setup change button
        binding.buttonChange.setOnClickListener { viewModel.onClickChange() }

        // Setup save button
        with(binding.buttonSave) {
            setTextColor(EventColors.primaryTextColor())
            setOnClickListener { viewModel.save() }
        }

        // Setup loader
        binding.loader.indeterminateTintList = EventColors.primaryTintList()

        // Connect viewmodels
        mainViewModel.infoNotifications.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // The loader uses isInvisible rather than isVisible, so it keeps its space in the layout
        // and nothing shifts when loading toggles.
        with(viewModel) {
            // Show loader
            loading.observe(viewLifecycleOwner) { binding.loader.isInvisible = !it }

            // Close the screen when done
            d_2.V(closeEvent, viewLifecycleOwner) { navigator.popBackStack() }

            // Enable save button
            saveEnabled.observe(viewLifecycleOwner) { binding.buttonSave.isEnabled = it }

            // Shake the input on an error
            startNumberError.observe(viewLifecycleOwner) {
                // The error value itself is not displayed; only the shake signals it.
                // shakeAnimation is loaded earlier in this method, before any observer can fire.
                binding.startNumber.startNumberInput.startAnimation(shakeAnimation)
            }

            // Show change button
            changeVisible.observe(viewLifecycleOwner) { binding.buttonChange.isVisible = it }

            // Fill in the current start number
            currentStartNumber.observe(viewLifecycleOwner) {
                // Writes the number the view model publishes into the input. This overwrites
                // whatever the user had typed each time a value arrives.
                binding.startNumber.startNumberInput.setText(it)
            }
        }
    }
}
