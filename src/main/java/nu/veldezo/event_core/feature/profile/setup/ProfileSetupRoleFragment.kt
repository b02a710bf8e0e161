/*
 * Lets the user pick one role toggle in profile setup and pads the screen for the system bars.
 * Each click goes through selectRoleToggle, so the checked state lives in the views, while the
 * fragment-scoped role view model pushes role and roleState through view-lifecycle observers.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserverDefault
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    val binding by viewLifecycleObserverDefault(FragmentProfileSetupRoleBinding::bind)

    private val roleViewModel: ProfileSetupRoleViewModel by viewModels()
    /**
     * Scoped to the profileSetup graph, so the other setup pages in that graph share this
     * instance.
     */
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the system bar insets and returns them unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.tabs.tabOrganizers.setOnClickListener { selectRoleToggle(binding.tabs.tabOrganizers) }
        binding.tabs.tabParticipants.setOnClickListener { selectRoleToggle(binding.tabs.tabParticipants) }
        binding.tabs.tabSupporters.setOnClickListener { selectRoleToggle(binding.tabs.tabSupporters) }
        binding.buttonChangePlatform.setOnClickListener { selectRoleToggle(binding.buttonChangePlatform) }

        // Update UI to user state
        roleViewModel.role.observe(viewLifecycleOwner, ::setRole)
        // Tying these observers to viewLifecycleOwner stops them when the view is destroyed.
        roleViewModel.roleState.observe(viewLifecycleOwner, ::setRoleState)
    }

    private fun setRole(role: ProfileRole?) {
    }

    private fun setRoleState(state: ProfileRole?) {
    }

    private fun selectRoleToggle(toggle: RoleToggle) {
        // Unchecks every RoleToggle directly inside the tabs row first, so after clicking
        // organizers then participants only participants is checked in that row.
        binding.tabs.root.children.filterIsInstance<RoleToggle>().forEach { it.isChecked = false }
        toggle.isChecked = true
    }

    companion object

}
