package cr

import android.os.Bundle
import androidx.navigation.NavArgs

/** The anonymous-name screen's arguments (main_nav_graph): a name to start from. */
data class OnboardingAnonymousNameFragmentArgs(val name: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingAnonymousNameFragmentArgs =
            OnboardingAnonymousNameFragmentArgs(bundle.getString("name"))
    }
}
