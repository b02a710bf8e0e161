package helper

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, found when first read. */
fun createFragmentHelper(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
