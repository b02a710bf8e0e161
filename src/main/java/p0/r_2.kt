package p0

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/** Merged holder of LiveData transformations (Transformations). */
object r_2 {
    /** distinctUntilChanged. */
    @JvmStatic
    fun <T> r(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    /** switchMap. */
    @JvmStatic
    fun <X, Y> M(source: LiveData<X>, transform: (X) -> LiveData<Y>): LiveData<Y> = source.switchMap(transform)

    /** map. */
    @JvmStatic
    fun <X, Y> F(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
