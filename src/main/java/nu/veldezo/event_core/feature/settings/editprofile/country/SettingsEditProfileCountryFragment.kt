package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.util.lazyDependencies
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.tracx.courseduduc.R
import app.flags.AppFlags
import nl.darkbyte.country_data.World
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

/**
 * Shares SettingsEditProfileViewModel with the edit profile screen through the editProfile graph
 * scope, so country state set there shows here.
 */
class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment() {
    val binding: FragmentSettingsEditProfileCountryBinding by d_2.g0(this, FragmentSettingsEditProfileCountryBinding::bind)

    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()

    private val dependencies by lazyDependencies(this)

    // All countries except the "xx" entry, sorted by name
    private val countries =
        World.getAllCountries()
            .filter { country -> country.alpha2 != "xx" }
            .sortedBy { it.name }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Handle system window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.secondaryButton.setOnClickListener {
            // Confirm the selection: the picked country is saved (by the graph's view model, which outlives this screen)
            if (viewModel.countryCode.value != null) viewModel.saveCountry()
            findNavController().navigateUp()
        }

        binding.progressBar.indeterminateTintList = AppFlags.progressTint()

        binding.inputField.setIconTint(AppFlags.iconTint())

        binding.inputField.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.country_dialog_title)
                .setItems(countries.map { country -> country.name }.toTypedArray()) { _, which ->
                    // Show the chosen country
                    binding.inputField.text = countries[which].name
                    viewModel.mutableCountryCode.value = countries[which].alpha2
                }
                .show()
        }

        // Listen for status updates
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
        // A code with no matching country, or the excluded "xx", sets the text to null.
        viewModel.countryCode.observe(viewLifecycleOwner) { code ->
            binding.inputField.text = countries.firstOrNull { it.alpha2 == code }?.name
        }
        viewModel.countryEditable.observe(viewLifecycleOwner) { editable ->
            binding.inputField.isEnabled = editable
        }

        // Listen for form validation status changes
        d_2.V(viewModel.formValid, viewLifecycleOwner) { isFormValid ->
            // Show or hide the continue button based on validation status
            binding.secondaryButton.isVisible = isFormValid
        }

        // Preselect the country of the current user
        mainViewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null || viewModel.countryCode.value != null) return@observe

            // This observer writes the field only while no country code is held, so the text shown
            // matches the code that is saved.
            binding.inputField.text = countries.firstOrNull { it.alpha2 == user.country }?.name
        }
    }
}
