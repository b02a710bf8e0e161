package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, looked up when first used (a sheet's or a page's is its host's). */
fun Fragment.lazyNavController(): Lazy<NavController> = lazy { findNavController() }
