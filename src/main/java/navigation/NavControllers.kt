/*
 * Gives a fragment a lazily looked-up NavController, created with no locking, so it should be read
 * from one thread.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, looked up when first used. */
fun lazyNavController(fragment: Fragment): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }

/**
 * The JVM name keeps this extension from clashing with the top-level function that takes the same
 * Fragment parameter.
 */
@JvmName("lazyNavControllerOf")
fun Fragment.lazyNavController(): Lazy<NavController> = lazyNavController(this)
