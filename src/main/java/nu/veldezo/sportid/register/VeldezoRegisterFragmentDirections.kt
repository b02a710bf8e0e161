/*
 * Builds the NavDirections for VeldezoRegisterFragment's two actions; each is an
 * ActionOnlyNavDirections that carries only the action id and no arguments, which
 * register_nav_graph resolves.
 */
package nu.veldezo.sportid.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** The actions of VeldezoRegisterFragment in register_nav_graph. */
class VeldezoRegisterFragmentDirections private constructor() {
    companion object {
        fun navigateToRegisterSuccess(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_register_success)

        fun goToVerifyEmailAddress(): NavDirections = ActionOnlyNavDirections(R.id.go_to_verify_email_address)
    }
}
