package transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData that runs [block] again whenever any of [sources] emits, and holds its result. */
fun <T> combine(sources: List<LiveData<*>>, block: () -> T): LiveData<T> =
    MediatorLiveData<T>().apply { sources.forEach { source -> addSource(source) { value = block() } } }
