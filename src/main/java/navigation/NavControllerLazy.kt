package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, found when first read. */
fun Fragment.navController(): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { findNavController() }
