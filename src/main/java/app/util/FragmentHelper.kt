package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** A fragment's navigation helper: it navigates the fragment's NavController. */
class FragmentHelper(private val fragment: Fragment) {
    fun navigate(directions: NavDirections) = fragment.findNavController().navigate(directions)
}

/** The fragment's [FragmentHelper], made on first use. */
fun lazyFragmentHelper(fragment: Fragment): Lazy<FragmentHelper> = lazy { FragmentHelper(fragment) }

/** The back stack entry of the navigation graph that holds the fragment's destination, found on first use. */
fun Fragment.navGraphViewModelLazy(): Lazy<androidx.navigation.NavBackStackEntry> = lazy {
    val navController = findNavController()
    navController.getBackStackEntry(navController.currentDestination!!.parent!!.id)
}

/** The fragment's navigation helper under the name the appearance setting uses. */
fun lazyDependencies(fragment: Fragment): Lazy<FragmentHelper> = lazyFragmentHelper(fragment)
