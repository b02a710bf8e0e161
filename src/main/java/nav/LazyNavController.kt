package nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The fragment's NavController, looked up on first use (once the fragment is in its NavHost). */
fun Fragment.lazyNavController(): Lazy<NavController> = navigation.lazyNavController(this)
