/*
 * Registers a listener on a fragment for the results sent under one request key.
 */
package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Fragment results the screens listen for. */
object FragmentResults {
    fun listen(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        // The listener gets the request key and the result bundle.
        fragment.setFragmentResultListener(requestKey, listener)
    }
}
