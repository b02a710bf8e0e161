package fragmentutil

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The fragment's NavController, found when first read. */
fun createFragmentLazy(fragment: Fragment): Lazy<NavController> = navigation.lazyNavController(fragment)
