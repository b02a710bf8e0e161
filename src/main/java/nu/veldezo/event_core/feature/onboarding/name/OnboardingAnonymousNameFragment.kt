/*
 * Lets the user type or generate an anonymous name and syncs it with the view model. The field
 * starts from nameStore, and every edit writes the "name" key of the view model's
 * SavedStateHandle. The trimmed nameLiveData enables or disables the continue button, and loading
 * locks the field. Continue moves on to the role step.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.util.lazyFragmentHelper
import cr.OnboardingAnonymousNameFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.flags.AppFlags
import app.ui.layout.FragmentOnboardingAnonymousNameBinding

@AndroidEntryPoint
class OnboardingAnonymousNameFragment : Hilt_OnboardingAnonymousNameFragment() {

    // View binding tied to the fragment's view lifecycle
    val binding: FragmentOnboardingAnonymousNameBinding by d_2.g0(this, FragmentOnboardingAnonymousNameBinding::bind)
    private val viewModel: OnboardingAnonymousNameViewModel by viewModels()
    private val fragmentHelper by lazyFragmentHelper(this)
    private val args: OnboardingAnonymousNameFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.nameInput.apply {
            // The field is filled before the text listener is attached, so restoring the stored
            // value does not write it straight back.
            setText(viewModel.nameStore.value)

            // Setting this key updates nameStore, which is backed by the same key, and that in
            // turn drives nameLiveData and the stored anonymous name.
            editText.doAfterTextChanged { text ->
                viewModel.handle["name"] = text.toString()
            }
        }

        binding.generateButton.setOnClickListener {
            // The generated name replaces whatever is currently in the field.
            binding.nameInput.setText(generateName())
        }

        binding.continueButton.apply {
            this.setTextColor(AppFlags.buttonTextColor())

            setOnClickListener {
                fragmentHelper.navigate(OnboardingAnonymousNameFragmentDirections.actionOnboardingAnonymousNameFragmentToOnboardingRoleFragment())
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Anything but true, including null, counts as not loading, so the field stays
            // editable.
            binding.nameInput.isEnabled = it != true
        }

        viewModel.nameLiveData.observe(viewLifecycleOwner) {
            // The value is already trimmed, so a name of only spaces, such as "  ", arrives as ""
            // and keeps continue disabled.
            binding.continueButton.isEnabled = it.isNotBlank()
        }
    }
}
