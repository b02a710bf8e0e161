package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, found on first use. */
object FragmentNavigation {
    fun navigator(fragment: Fragment): Lazy<NavController> = lazy { fragment.findNavController() }
}
