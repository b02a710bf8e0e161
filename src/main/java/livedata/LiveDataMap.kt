package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.map as mapValues

/** This LiveData's values through [transform]. */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = mapValues(transform)

/** [source]'s values through [transform]. */
fun <X, Y> mapLive(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.mapValues(transform)

/** The flow's values as LiveData. */
fun <T> liveDataFrom(flow: Flow<T>): LiveData<T> = flow.asLiveData()

/** [source]'s values through [transform], as the detail screens map their observed rows. */
fun <X, Y> mapLiveData(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.mapValues(transform)
