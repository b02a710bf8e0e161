/*
 * Supplies the create-profile step's one navigation action, to the permissions step, as
 * argument-free NavDirections.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/**
 * The private constructor leaves only the companion's factory to call.
 */
class OnboardingCreateProfileFragmentDirections private constructor() {
    companion object {
        fun actionOnboardingCreateProfileFragmentToEnablePermissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingCreateProfileFragment_to_enablePermissionsFragment)
    }
}
