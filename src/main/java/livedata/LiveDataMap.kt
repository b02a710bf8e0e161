package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as mapValues

/** This LiveData's values through [transform]. */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = mapValues(transform)
