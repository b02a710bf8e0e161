package liveevent

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [function]; [id] names the call site.
 */
class FunctionObserver(private val id: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
