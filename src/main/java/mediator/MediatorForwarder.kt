package mediator

import androidx.lifecycle.MediatorLiveData

/**
 * Sets each value it gets on [mediator]; [id] names the call site.
 */
class MediatorForwarder(private val mediator: MediatorLiveData<Any?>, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}
