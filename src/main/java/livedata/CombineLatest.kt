package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of the three sources, once each has given one, updated whenever any changes. */
@Suppress("UNCHECKED_CAST")
fun <A, B, C> combineLatest(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> =
    MediatorLiveData<Triple<A, B, C>>().apply {
        val values = arrayOfNulls<Any?>(3)
        val given = BooleanArray(3)
        fun set(i: Int, v: Any?) {
            values[i] = v; given[i] = true
            if (given.all { it }) value = Triple(values[0] as A, values[1] as B, values[2] as C)
        }
        addSource(first) { set(0, it) }
        addSource(second) { set(1, it) }
        addSource(third) { set(2, it) }
    }
