package livedata

import androidx.lifecycle.Observer
import handlers.ValueHandler

/**
 * An Observer that passes each value on to [target]: an Observer (id 0) or a [ValueHandler]
 * (id 1).
 */
class ObserverAdapter(private val target: Any, private val id: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> (target as Observer<Any?>).onChanged(value)
            else -> (target as ValueHandler).handle(value)
        }
    }
}
