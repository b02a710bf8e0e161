package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bugsnag.android.Bugsnag
import timber.log.Timber

/** Reports the screen shown: each resumed fragment is logged and kept as the crash reports' "Screen". */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        Timber.d("Screen: %s", f.javaClass.simpleName)
        Bugsnag.addMetadata("Screen", "fragment", f.javaClass.simpleName)
    }
}
