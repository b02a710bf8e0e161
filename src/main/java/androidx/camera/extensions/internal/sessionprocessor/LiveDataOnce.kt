package androidx.camera.extensions.internal.sessionprocessor

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import liveevent.LiveEvent
import liveevent.MutableLiveEvent

/** A one-off view of this LiveData: each value it takes is handed to the observers once. */
fun <T> LiveData<T>.mirrorLiveDataOnce(): LiveEvent<T> =
    LiveEvent<T>().also { event -> event.addSource(this) { event.value = it } }

/** Hands out a one-off event that carries nothing. */
fun MutableLiveEvent<Unit>.markTrue() {
    value = Unit
}

/** This LiveData's values once they have stayed for [delayMillis] (d_2.A), typed. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.mediateSource(scope: CoroutineScope, delayMillis: Long): LiveData<T> =
    d_2.A(this, scope, delayMillis) as LiveData<T>

/** Observes this one-off LiveData: [onValue] gets each value once. */
fun <T> LiveEvent<T>.observeLiveDataOnce(owner: androidx.lifecycle.LifecycleOwner, onValue: (T) -> Unit) =
    observe(owner) { onValue(it) }
