package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of both sources as a pair, updated whenever either changes. */
fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> = MathUtils.combine(first, second)

/** The latest values of all sources as a list, updated whenever any changes. */
fun combine(vararg sources: LiveData<*>): LiveData<List<Any?>> =
    MediatorLiveData<List<Any?>>().apply {
        sources.forEach { source -> addSource(source) { value = sources.map { it.value } } }
    }
