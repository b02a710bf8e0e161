package ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller of [fragment], looked up when first used. */
fun fragmentLazy(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
