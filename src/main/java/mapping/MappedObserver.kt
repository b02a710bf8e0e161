package mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * An Observer of [source] that hands each value to [mapper]; [id] names the call site.
 */
class MappedObserver(
    private val mapper: (Any?) -> Unit,
    private val id: Int,
    private val source: LiveData<Any?>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        mapper(value)
    }
}
