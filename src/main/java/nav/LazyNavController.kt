package nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, looked up on first use (once the fragment is in its NavHost). */
fun Fragment.lazyNavController(): Lazy<NavController> = lazy { findNavController() }
