/*
 * Shows the name editing screen: two text fields feed SettingsEditProfileViewModel through
 * onNameChanged and onLastNameChanged, and the save button calls saveName. The view model is
 * scoped to the editProfile navigation graph. Typed values and status LiveData are therefore
 * shared with the other edit-profile screens rather than tied to this fragment. Status observers
 * set errors on the matching input layouts. Window insets become root padding so content clears
 * the system bars.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import fragments.FragmentLazies
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileNameBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.stringResource
import text.EditTextWatchers
import app.flags.AppFlags

@AndroidEntryPoint
class SettingsEditProfileNameFragment : Hilt_SettingsEditProfileNameFragment() {

    private val binding by d_2.g0(this, FragmentSettingsEditProfileNameBinding::bind)

    // Shared with the other edit-profile screens through the editProfile navigation graph
    private val viewModel by hiltNavGraphViewModels<SettingsEditProfileViewModel>(R.id.editProfile)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val fragmentLazy = FragmentLazies.lazyFor(this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Pads the root by the system bar insets and returns the insets as given, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        binding.back.setOnClickListener { findNavController().navigateUp() }

        // saveName takes no arguments, so the typed text reaches the view model only through these
        // watchers, as each change happens.
        EditTextWatchers.watch(binding.nameLayout.editText) { viewModel.onNameChanged(it) }
        EditTextWatchers.watch(binding.emailLayout.editText) { viewModel.onLastNameChanged(it) }

        binding.save.setOnClickListener {
            viewModel.saveName()
        }

        binding.progress.indeterminateTintList = AppFlags.themeColorPrimary()

        // Every nameStatus value sets a null error on both layouts, so any emission clears earlier
        // messages on the two fields.
        viewModel.nameStatus.observe(viewLifecycleOwner, {
            binding.nameLayout.apply {
                error = when (it) {
                    else -> null
                }
            }
            binding.emailLayout.apply {
                error = when (it) {
                    else -> null
                }
            }
        })

        viewModel.birthdayStatus.observe(viewLifecycleOwner, { status ->
            binding.birthdayLayout.error = status?.stringResource()
        })

        // A null status or null stringRes gives a null error here, which clears the message.
        viewModel.countryStatus.observe(viewLifecycleOwner, { status ->
            binding.countryLayout.error = status?.stringRes?.let {
                getString(it)
            }
        })

        d_2.V(viewModel.uploadStatus, viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // A followSignal emission from the activity-scoped MainViewModel dispatches the insets
        // again, so the padding set above is recomputed.
        mainViewModel.followSignal.observe(viewLifecycleOwner) {
            ViewCompat.requestApplyInsets(binding.root)
        }
    }
}
