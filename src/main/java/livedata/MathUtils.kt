package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** LiveData combinators. */
object MathUtils {
    /** The latest values of both sources as a pair, updated whenever either changes. */
    @JvmStatic
    fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
        MediatorLiveData<Pair<A?, B?>>().apply {
            addSource(first) { value = it to second.value }
            addSource(second) { value = first.value to it }
        }
}
