package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Helpers the profile screens hold. */
object FragmentHelpers {
    /** The screen's navigation controller, looked up when first used. */
    fun createDependencyHelper(fragment: Fragment): Lazy<NavController> = navigation.lazyNavController(fragment)
}
