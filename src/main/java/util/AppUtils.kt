package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Helpers of the screens. */
object AppUtils {
    /** The fragment's NavController, looked up when first used. */
    fun navController(fragment: Fragment): Lazy<NavController> = navigation.lazyNavController(fragment)

    /** The same, under the name the race replay uses. */
    fun lazyDependency(fragment: Fragment): Lazy<NavController> = navController(fragment)
}
