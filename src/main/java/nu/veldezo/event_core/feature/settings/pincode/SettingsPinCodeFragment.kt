/*
 * Screen for setting a PIN. Number-pad buttons only edit the digit string in
 * SettingsPinCodeViewModel.pinCodeDigits, and the view model's observer of that string drives
 * first entry, confirmation and saving. The fragment renders what comes back: status text, the
 * loader, errors as a shake plus a toast, and backspace visibility. When nextViewState fires after
 * a successful save, the screen pops itself off the back stack.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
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
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment() {
    private val binding by d_2.g0(this, FragmentSettingsPinCodeBinding::bind)
    private val viewModel by viewModels<SettingsPinCodeViewModel>()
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
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Load shake animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Setup loader
        binding.loader.indeterminateTintList = EventColors.primaryTintList()

        // Back button
        binding.buttonSettingsPinCodeBack.setOnClickListener { navigator.popBackStack() }

        // Setup number pad
        with(binding.numberpad) {
            // Scanning a QR code is not used here
            buttonScanQr.isVisible = false
            buttonScanQr.setOnClickListener { viewModel.pinCodeDigits.value = "" }

            // Setup backspace button
            buttonBackspace.setOnClickListener {
                // On null the safe call leaves the value null, and on "" dropLast keeps it "", so
                // backspace never fails on an empty entry.
                viewModel.pinCodeDigits.value = viewModel.pinCodeDigits.value?.dropLast(1)
            }

            // Setup number pad digits, looked up by their "digitN" tags
            val numberPadButtons = (9 downTo 0).map { grid.findViewWithTag<TextView>("digit$it") }
            // The buttons are found by the tags digit9 down to digit0. Each button appends its own
            // label text, so the label is the digit entered: tapping 1 then 2 gives "12".
            numberPadButtons.forEach { digit ->
                digit.setOnClickListener {
                    // pinCodeDigits starts with no value, so orEmpty() makes the first tap start
                    // from "".
                    viewModel.pinCodeDigits.value = viewModel.pinCodeDigits.value.orEmpty() + digit.text
                }
            }
        }

        // Show loader
        viewModel.loading.observe(viewLifecycleOwner) { binding.loader.isInvisible = !it }

        // Show info notifications
        mainViewModel.infoNotifications.observe(viewLifecycleOwner) {
            // MainViewModel is shared with the activity, so notifications posted from other
            // screens are shown here too.
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Set status text
        viewModel.statusTextState.observe(viewLifecycleOwner) { binding.statusText = it }

        // Handle next view state
        d_2.W(viewModel.nextViewState, viewLifecycleOwner) { navigator.popBackStack() }

        // Handle errors
        viewModel.error.observe(viewLifecycleOwner) {
            // Every posted error shakes the placeholder row, whether it is the mismatch message or
            // a failed save.
            binding.pinCodePlaceholders.startAnimation(shakeAnimation)
            // The view model posts null when saving fails, and that null falls back to the generic
            // unknown-error text.
            Toast.makeText(
                requireContext(),
                it ?: R.string.unknown_error,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Update number pad if digits change
        d_2.V(viewModel.distinctPinCodeDigits, viewLifecycleOwner) {
            // The distinct stream updates backspace visibility only when the digits actually
            // change. Backspace is hidden while nothing is entered.
            binding.numberpad.buttonBackspace.isVisible = it.isNotEmpty()
        }
    }
}
