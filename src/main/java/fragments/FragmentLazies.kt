package fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.FragmentHelper
import app.util.lazyFragmentHelper

/** Lazies a screen holds. */
object FragmentLazies {
    /** The screen's NavController, looked up when first used. */
    fun of(fragment: Fragment): Lazy<NavController> = navigation.lazyNavController(fragment)

    /** The fragment's navigation helper, made on first use ([lazyFragmentHelper]), as the edit profile screens name it. */
    fun lazyFor(fragment: Fragment): Lazy<FragmentHelper> = lazyFragmentHelper(fragment)
}
