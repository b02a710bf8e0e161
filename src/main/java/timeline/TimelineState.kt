package timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The timeline's state flows, picked by [id]: 9 is the stored timeline once there is one. */
class TimelineState<T : Any>(source: Flow<T?>, id: Int) : Flow<T> by when (id) {
    9 -> source.filterNotNull()
    else -> throw IllegalArgumentException("unknown state $id")
}
