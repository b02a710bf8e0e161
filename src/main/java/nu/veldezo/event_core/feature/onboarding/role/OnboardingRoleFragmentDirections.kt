/*
 * Supplies the role step's one action, leaving onboarding for the main graph, as argument-free
 * NavDirections.
 */
package nu.veldezo.event_core.feature.onboarding.role

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

class OnboardingRoleFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object.
         */
        fun actionOnboardingRoleFragmentToMainGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingRoleFragment_to_main_graph)
    }
}
