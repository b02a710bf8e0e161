package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Builds the state flows that the view models keep. */
object StateFlows {
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** A read-only view of a [MutableStateFlow]. */
class ReadonlyState<T>(private val source: MutableStateFlow<T>) : StateFlow<T> by source
