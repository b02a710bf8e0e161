package fragmentutil

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import navigation.lazyNavController

/** The fragment's NavController, looked up when first used (the participant detail's pages navigate with it). */
fun createFragmentLazy(fragment: Fragment): Lazy<NavController> = fragment.lazyNavController()
