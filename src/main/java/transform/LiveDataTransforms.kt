/*
 * Wraps the library's map and switchMap results in a MediatorLiveData that republishes each
 * emitted value, so callers get a mediator they can add further sources to.
 */
package transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.MediatorLiveData

/** Transformations of LiveData, as MediatorLiveData. */
object LiveDataTransforms {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): MediatorLiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source.map(transform)) { value = it } }

    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>): MediatorLiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source.switchMap(transform)) { value = it } }
}
