package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Helpers of the screens. */
object AppUtils {
    /** The fragment's NavController, looked up when first used. */
    fun navController(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }

    /** The same, under the name the race replay uses. */
    fun lazyDependency(fragment: Fragment): Lazy<NavController> = navController(fragment)
}
