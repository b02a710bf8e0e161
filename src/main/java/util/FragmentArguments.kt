package util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments, read when first used. */
fun asFlow(fragment: Fragment): Lazy<Bundle> = lazy(LazyThreadSafetyMode.NONE) { fragment.requireArguments() }
