package ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The navigation controller of [fragment], looked up when first used. */
fun fragmentLazy(fragment: Fragment): Lazy<NavController> = navigation.lazyNavController(fragment)
