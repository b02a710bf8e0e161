package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Helpers the profile screens hold. */
object FragmentHelpers {
    /** The screen's navigation controller, looked up when first used. */
    fun createDependencyHelper(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
}
