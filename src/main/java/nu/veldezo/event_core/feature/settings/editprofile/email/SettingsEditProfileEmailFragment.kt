/*
 * Lets the user edit the profile email through the edit-profile view model shared across the
 * editProfile navigation graph. Each text change is copied into newEmail, and the save button
 * either shows an error for an empty field or calls save. Loading and error state come back
 * through observers on the view model. A reported user update is passed on to the activity-wide
 * main view model, and the next config-loading emission navigates up.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserverDefault
import androidx.camera.extensions.internal.sessionprocessor.observeAppEventOnce
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import edittext.onTextChange
import events.tracx.courseduduc.R
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileEmailBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import theme.ColorHelper

@AndroidEntryPoint
class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment() {

    val binding by createViewLifecycleObserverDefault(FragmentSettingsEditProfileEmailBinding::bind)
    private val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        binding.close.setOnClickListener { viewModel.cancel() }

        // newEmail follows the field as it is edited, so save reads the current text rather than
        // the text present when the screen opened.
        binding.email.editText.onTextChange {
            viewModel.newEmail.value = it
        }
        
        binding.btnSave.setOnClickListener {
            when {
                // Only emptiness is checked here, and an empty field does not reach save.
                binding.email.editText?.text.isNullOrEmpty() -> {
                    binding.btnSave.showError(getString(R.string.settings_edit_profile_email_error))
                }

                else ->  {
                    viewModel.save()
                }
            }
        }

        binding.progress.indeterminateTintList = ColorHelper.getPrimaryColor()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.btnSave.showLoading()
                false -> binding.btnSave.hideLoading()
            }
        }
        
        // Only true shows this error, which uses a message separate from the empty-field one, and
        // false or null clears it.
        viewModel.error.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.btnSave.showError(getString(R.string.settings_edit_profile_email_old_error))
                else -> binding.btnSave.hideError()
            }
        }

        viewModel.updatedUser.observeAppEventOnce(viewLifecycleOwner) {
            mainViewModel.userJustUpdated.value = Unit
        }

        // Any emission closes the screen, whatever its value.
        mainViewModel.loadingFullConfigData.observe(viewLifecycleOwner) {
            navController.navigateUp()
        }
    }
}
