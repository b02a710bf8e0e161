/*
 * Supplies the anonymous-name step's one navigation action, on to the role step, as argument-free
 * NavDirections.
 */
package nu.veldezo.event_core.feature.onboarding.name

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

class OnboardingAnonymousNameFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object.
         */
        fun actionOnboardingAnonymousNameFragmentToOnboardingRoleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingAnonymousNameFragment_to_onboardingRoleFragment)
    }
}
