/*
 * Collects a four-digit pin on an on-screen keypad and shows it in four cells, for the participant
 * code that came in as a navigation argument or from a QR scan result. Key presses go to the view
 * model as digits, backspace and submit. The view model's live data then drive the cells, the
 * error label, the progress spinner and the keyboard's visibility. The scanned code is set in
 * onCreate, before the view exists, so the validation observer sees it on its first emission.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.GridLayout
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.W
import androidx.camera.extensions.internal.sessionprocessor.g0
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import helper.createFragmentHelper
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding
import pincode.FollowPinCodeArgs
import theme.getActivityThemedColorStateList

@AndroidEntryPoint
class FollowPinCodeFragment : Hilt_FollowPinCodeFragment() {

    private val binding by g0(this, FragmentFollowPinCodeBinding::bind)
    private val viewModel: FollowPinCodeViewModel by viewModels()
    private val fragmentHelper by createFragmentHelper(this)
    private val navArgs by navArgs<FollowPinCodeArgs>()

    private var shakeAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so a result sent back from the scanner screen is delivered here.
        // Each result overwrites the scanned code. A bundle without "code" sets null, which the
        // view model's validation maps to false.
        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            viewModel.scannedCode.value = bundle.getString("code")
        }

        // Seeds the scanned code from the navigation argument while the view model holds none. A
        // later scan result replaces it.
        if (!viewModel.scannedCode.isInitialized) {
            viewModel.scannedCode.value = navArgs.code
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded again on every view creation. The validation observer plays it on the error
        // label.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.apply {
            progress.indeterminateTintList = getActivityThemedColorStateList()
            back.setOnClickListener { findNavController().navigateUp() }
            // Backspace, submit and the ten digit keys all forward to the view model. The digit
            // keys are found in the grid by tag, so each tag from digit0 to digit9 must exist
            // there. A key whose text is null does nothing when clicked.
            keyboard.apply {
                backspace.setOnClickListener { viewModel.backspace() }
                submit.setOnClickListener { viewModel.submit() }
                (grid as GridLayout).apply {
                    // Digit keys are looked up by their "digit<n>" tag
                    (9 downTo 0).map { findViewWithTag<TextView>("digit${it}") }.forEach { digitView ->
                        digitView.setOnClickListener { viewModel.onNumberClicked(digitView.text ?: return@setOnClickListener) }
                    }
                }
            }
        }
        // A code of length n fills the first n cells in order and blanks the rest. For example,
        // "37" puts 3 and 7 in cells one and two and leaves three and four empty. A code longer
        // than four leaves the cells unchanged.
        viewModel.codeLiveData.observe(viewLifecycleOwner) { code ->
            binding.code.apply {
                when (code.length) {
                    0 -> {
                        inputOne.text = ""
                        inputTwo.text = ""
                        inputThree.text = ""
                        inputFour.text = ""
                    }

                    1 -> {
                        inputOne.text = code[0].toString()
                        inputTwo.text = ""
                        inputThree.text = ""
                        inputFour.text = ""
                    }

                    2 -> {
                        inputOne.text = code[0].toString()
                        inputTwo.text = code[1].toString()
                        inputThree.text = ""
                        inputFour.text = ""
                    }

                    3 -> {
                        inputOne.text = code[0].toString()
                        inputTwo.text = code[1].toString()
                        inputThree.text = code[2].toString()
                        inputFour.text = ""
                    }

                    4 -> {
                        inputOne.text = code[0].toString()
                        inputTwo.text = code[1].toString()
                        inputThree.text = code[2].toString()
                        inputFour.text = code[3].toString()
                    }

                    else -> { /* Noop */
                    }
                }
            }
        }
        // Validation is false while no scanned code is held, so the label shows and shakes. A
        // valid code hides the label as INVISIBLE, which keeps its space in the layout.
        viewModel.validation.observe(viewLifecycleOwner) { validInput ->
            if (!validInput) {
                binding.error.apply {
                    isVisible = true
                    startAnimation(shakeAnimation)
                }
            } else {
                binding.error.isInvisible = true
            }
        }
        // While busy is true, the spinner takes the submit key's place. False or null hides the
        // spinner, brings back submit and shows the whole keyboard again.
        W(viewModel.submitted, viewLifecycleOwner) { busy ->
            if (busy == true) {
                binding.progress.isVisible = true
                binding.keyboard.submit.isVisible = false
            } else {
                binding.progress.isGone = true
                binding.keyboard.submit.isVisible = true
                binding.keyboard.root.isVisible = true
            }
        }
        // A non-blank state hides the keyboard and a blank one shows it. This handler and the busy
        // handler both set the keyboard's visibility, so whichever fires last decides it.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.isNotBlank()) {
                binding.keyboard.root.isVisible = false
            } else {
                binding.keyboard.root.isVisible = true
            }
        }
        // A non-null error only shows the label. Hiding it again is left to the validation handler
        // when validation turns true.
        W(viewModel.error, viewLifecycleOwner) { error ->
            if (error != null) {
                binding.error.isVisible = true
            }
        }
    }

}
