/*
 * Shows the role selection screen and logs a role_selection_view analytics event. Three RoleToggle
 * children act as a single-choice group: a click unchecks every RoleToggle in the container, then
 * checks the one that was clicked. The view model comes from the editProfile navigation graph, so
 * it is shared with the other edit-profile screens. Back and cancel both just navigate up. A
 * followSignal from the activity-wide MainViewModel applies the window insets again.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import fragments.FragmentLazies
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import app.flags.AppFlags

@AndroidEntryPoint
class SettingsEditProfileRoleFragment : Hilt_SettingsEditProfileRoleFragment() {

    private val binding by d_2.g0(this, FragmentSettingsEditProfileRoleBinding::bind)

    // Shared with the other edit-profile screens through the editProfile navigation graph
    private val viewModel by hiltNavGraphViewModels<SettingsEditProfileViewModel>(R.id.editProfile)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val fragmentLazy = FragmentLazies.lazyFor(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is logged in onViewCreated, so it fires again whenever the view is recreated,
        // such as when the fragment returns from the back stack.
        viewModel.analytics.tracker.log(AnalyticsEvent("role_selection_view", AnalyticsParams()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.cancel.setOnClickListener { findNavController().navigateUp() }

        binding.progress.indeterminateTintList = AppFlags.themeColorPrimary()

        // The clicked view is the toggle the listener is set on, so this cast relies on first,
        // second and third being RoleToggle views.
        binding.toggles.first.setOnClickListener {
            selectToggle(it as RoleToggle)
        }

        binding.toggles.second.setOnClickListener {
            selectToggle(it as RoleToggle)
        }

        binding.toggles.third.setOnClickListener {
            selectToggle(it as RoleToggle)
        }

        viewModel.nameStatus.observe(viewLifecycleOwner, {
            when (it) {
                else -> {}
            }
        })

        viewModel.exportStatus.observe(viewLifecycleOwner, {
            when (it) {
                else -> {}
            }
        })

        d_2.V(viewModel.uploadStatus, viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.deleteStatus.observe(viewLifecycleOwner, {
            when (it) {
                else -> {}
            }
        })

        mainViewModel.followSignal.observe(viewLifecycleOwner) {
            ViewCompat.requestApplyInsets(binding.root)
        }
    }

    /**
     * Clears every RoleToggle directly inside the toggles container, skipping other children
     * through the safe cast, then checks the selected one, so only the clicked toggle stays
     * checked. Because checking comes last, clicking the toggle that is already selected leaves it
     * checked.
     */
    private fun selectToggle(selectedToggle: RoleToggle) {
        binding.toggles.root.forEach {
            (it as? RoleToggle)?.isChecked = false
        }
        selectedToggle.isChecked = true
    }
}
