package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Minified holder of the app's fragment navigation helper: A gives a fragment's navigator. */
object h_2 {
    @JvmStatic
    fun A(fragment: Fragment) = DirectionsLauncher(fragment)
}

/** Navigates from its fragment along the directions it is given. */
class DirectionsLauncher(private val fragment: Fragment) {
    fun launch(directions: NavDirections) = fragment.findNavController().navigate(directions)
}
