package ui

import androidx.fragment.app.Fragment
import app.util.FragmentHelper
import app.util.lazyFragmentHelper

/** The fragment's navigation helper, made on first use ([lazyFragmentHelper]). */
fun fragmentLazy(fragment: Fragment): Lazy<FragmentHelper> = lazyFragmentHelper(fragment)
