package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Debounces [source] into [mediator]: each new value cancels the pending one and is set after
 * [delayMillis] in [scope], unless another value comes first.
 */
class DelayedSourceObserver(
    private val pending: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val mediator: MediatorLiveData<Any?>,
    private val source: LiveData<*>,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        (pending.element as Job?)?.cancel()
        pending.element = scope.launch {
            delay(delayMillis)
            mediator.value = source.value
        }
    }
}
