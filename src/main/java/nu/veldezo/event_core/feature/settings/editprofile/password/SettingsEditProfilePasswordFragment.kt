/*
 * Shows the password change screen: the current and new password fields feed
 * SettingsEditProfileViewModel via onPasswordChanged and onNewPasswordChanged. Save calls
 * savePassword with no arguments, so the view model works from the values the watchers already
 * pushed. Because the view model is scoped to the editProfile graph, its state is shared with the
 * name and role screens. Three status LiveData set the field errors.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import fragments.FragmentLazies
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import text.EditTextWatchers
import app.flags.AppFlags

@AndroidEntryPoint
class SettingsEditProfilePasswordFragment :
    Hilt_SettingsEditProfilePasswordFragment() {

    private val binding by d_2.g0(this, FragmentSettingsEditProfilePasswordBinding::bind)

    // Shared with the other edit-profile screens through the editProfile navigation graph
    private val viewModel by hiltNavGraphViewModels<SettingsEditProfileViewModel>(R.id.editProfile)
    private val fragmentLazy = FragmentLazies.lazyFor(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Turns system bar insets into top and bottom root padding and passes the insets on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        binding.back.setOnClickListener { findNavController().navigateUp() }

        // Both password layouts take their icon tint from the app's text theme color.
        binding.currentPassword.setIconTint(AppFlags.themeColorText())
        EditTextWatchers.watch(binding.currentPassword.editText) { viewModel.onPasswordChanged(it) }
        binding.newPassword.setIconTint(AppFlags.themeColorText())
        EditTextWatchers.watch(binding.newPassword.editText) { viewModel.onNewPasswordChanged(it) }

        binding.save.setOnClickListener {
            viewModel.savePassword()
        }

        binding.progress.indeterminateTintList = AppFlags.themeColorPrimary()

        viewModel.nameStatus.observe(viewLifecycleOwner, {
            binding.currentPassword.apply {
                error = when (it) {
                    else -> null
                }
            }
        })

        // notificationStatus and errorStatus both write to the newPassword error, so whichever
        // emits last decides what it shows. Each value sets the error to null.
        viewModel.notificationStatus.observe(viewLifecycleOwner, {
            binding.newPassword.apply {
                error = when (it) {
                    else -> null
                }
            }
        })

        viewModel.errorStatus.observe(viewLifecycleOwner, {
            binding.newPassword.apply {
                error = when (it) {
                    else -> null
                }
            }
        })

        d_2.V(viewModel.uploadStatus, viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
