package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of both sources, once each has given one, updated whenever either changes. */
@Suppress("UNCHECKED_CAST")
fun <A, B> combinePair(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        var a: Any? = null
        var b: Any? = null
        var given = 0
        addSource(first) { a = it; given = given or 1; if (given == 3) value = Pair(a as A, b as B) }
        addSource(second) { b = it; given = given or 2; if (given == 3) value = Pair(a as A, b as B) }
    }
