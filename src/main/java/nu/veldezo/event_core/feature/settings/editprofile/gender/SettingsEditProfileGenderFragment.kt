/*
 * Offers a drop-down of genders and saves the chosen one through the edit-profile view model
 * shared across the editProfile navigation graph. Picking an item writes the matching Gender into
 * newGender, which also clears any error on the update button. The button calls save with no local
 * check. The stored gender fills the field when it arrives, and a reported user update goes to the
 * activity-wide main view model. The next config-loading emission then pops back to the inbox.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserverDefault
import androidx.camera.extensions.internal.sessionprocessor.observeAppEventOnce
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.shared.data.model.Gender
import theme.ColorHelper

@AndroidEntryPoint
class SettingsEditProfileGenderFragment : Hilt_SettingsEditProfileGenderFragment() {

    val binding by createViewLifecycleObserverDefault(FragmentSettingsEditProfileGenderBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navController by lazyNavController()

    // Every gender except the last entry is offered as an option
    val genderOptions = Gender.values().dropLast(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        binding.close.setOnClickListener { viewModel.cancel() }

        binding.updateGenderBtn.setOnClickListener {
            viewModel.save()
        }

        binding.progress.indeterminateTintList = ColorHelper.getPrimaryColor()

        binding.gender.setIconTint(ColorHelper.getTextContrastColor())

        // The editText is asserted non-null here and below, so a layout without one throws.
        binding.gender.editText!!.setOnItemClickListener { _, _, position, _ ->
            // The adapter list is built from genderOptions in the same order, so the chosen
            // position indexes straight into it. newGender is set when a list item is chosen.
            viewModel.newGender.value = genderOptions[position]
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.updateGenderBtn.showLoading()
                false -> binding.updateGenderBtn.hideLoading()
            }
        }

        // The list of genders; set at once (initialGender emits only a stored gender), and anew after the text.
        fun genders() = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    genderOptions.map {
                        // Each label is the gender's string resource with its first character
                        // uppercased, so a resource reading "other" would be shown as "Other".
                        getString(it.stringResource()).replaceFirstChar { char ->
                            char.uppercase()
                        }
                    })
        binding.gender.editText!!.setAdapter(genders())

        // The field shows the gender's toString() rather than its localized label, or stays empty
        // when the gender is null. A fresh adapter is then attached because typing or setting text
        // in the drop-down can filter its list down to matching entries.
        viewModel.initialGender.observe(viewLifecycleOwner) { gender ->
            binding.gender.editText!!.setText(gender?.toString().orEmpty())

            binding.gender.editText!!.setAdapter(genders())
        }

        // Each change to newGender hides the button's error.
        viewModel.newGender.observe(viewLifecycleOwner) {
            binding.updateGenderBtn.hideError()
        }

        viewModel.updatedUser.observeAppEventOnce(viewLifecycleOwner) {
            mainViewModel.userJustUpdated.value = Unit
        }

        mainViewModel.loadingFullConfigData.observe(viewLifecycleOwner) {
            // Unlike the other edit screens, which go up one level, this pops back to the inbox
            // destination and keeps it, since inclusive is false.
            navController.popBackStack(R.id.inbox, false)
        }
    }
}
