package fragments

import androidx.fragment.app.Fragment
import app.util.FragmentHelper
import app.util.lazyFragmentHelper

/** The fragment's navigation helper, made on first use ([lazyFragmentHelper]), as the edit profile screens name it. */
object FragmentLazies {
    fun lazyFor(fragment: Fragment): Lazy<FragmentHelper> = lazyFragmentHelper(fragment)
}
