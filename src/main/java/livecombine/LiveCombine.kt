package livecombine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The latest values of both sources as a pair, once each has given one, updated whenever either changes. */
fun <A, B> combineLatest(first: Flow<A>, second: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        val firstLive = first.asLiveData()
        var a: A? = null
        var b: B? = null
        var hasA = false
        var hasB = false
        fun update() {
            @Suppress("UNCHECKED_CAST")
            if (hasA && hasB) value = (a as A) to (b as B)
        }
        addSource(firstLive) { a = it; hasA = true; update() }
        addSource(second) { b = it; hasB = true; update() }
    }
