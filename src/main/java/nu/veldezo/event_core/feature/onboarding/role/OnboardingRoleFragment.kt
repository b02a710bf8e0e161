/*
 * Role picker for onboarding. Each of the three toggles sets a ProfileRole in the view model. The
 * toggles behave as a single choice: every RoleToggle in the group is unchecked before the tapped
 * one is checked. The selected role is observed and passed on, and continue leads into the main
 * graph.
 */
package nu.veldezo.event_core.feature.onboarding.role

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.util.lazyFragmentHelper
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import app.ui.layout.FragmentOnboardingRoleBinding

@AndroidEntryPoint
class OnboardingRoleFragment : Hilt_OnboardingRoleFragment() {

    // View binding tied to the fragment's view lifecycle
    val binding: FragmentOnboardingRoleBinding by d_2.g0(this, FragmentOnboardingRoleBinding::bind)
    val viewModel: OnboardingRoleViewModel by viewModels()
    private val fragmentHelper by lazyFragmentHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.roles.profileRole1.setOnClickListener {
            viewModel.setRole(ProfileRole.SPECTATOR)
            // This order matters: clearing all toggles first and then checking the tapped one
            // leaves exactly that one on. Reversed, none would stay checked. The tapped view is
            // checked only if it is a RoleToggle.
            uncheckAllToggles()
            (it as? RoleToggle)?.isChecked = true
        }

        binding.roles.profileRole2.setOnClickListener {
            viewModel.setRole(ProfileRole.ATHLETE)
            uncheckAllToggles()
            (it as? RoleToggle)?.isChecked = true
        }

        binding.roles.profileRole3.setOnClickListener {
            viewModel.setRole(ProfileRole.WORKER)
            uncheckAllToggles()
            (it as? RoleToggle)?.isChecked = true
        }

        binding.continueButton.apply {
            setOnClickListener {
                fragmentHelper.navigate(OnboardingRoleFragmentDirections.actionOnboardingRoleFragmentToMainGraph())
            }
        }

        viewModel.roleState.observe(viewLifecycleOwner) {
            // Every emission is passed to a CallbackDispatcher built with 16 and this fragment.
            // That includes the initial null, which arrives before any role is chosen.
            app.dispatch2.CallbackDispatcher(16, this)(it)
        }
    }

    /**
     * Only the direct children of the roles root are visited. Deeper-nested toggles are not
     * reached, and children that are not RoleToggle are left untouched.
     */
    fun uncheckAllToggles() {
        val group = binding.roles.root
        for (i in 0 until group.childCount) {
            when (val toggle = group.getChildAt(i)) {
                is RoleToggle -> {
                    toggle.isChecked = false
                }
            }
        }
    }
}
