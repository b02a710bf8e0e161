package fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Lazies a screen holds. */
object FragmentLazies {
    /** The screen's NavController, looked up when first used. */
    fun of(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
}
