package dr

import androidx.lifecycle.Observer

/** An observer handing each value to [function]; [kind] names the screen that observes (12 event profile, 13 global profile). */
class FunctionObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) = function(value)
}
