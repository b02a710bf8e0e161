package androidx.camera.extensions.internal.sessionprocessor

import androidx.lifecycle.LiveData
import liveevent.LiveEvent
import liveevent.MutableLiveEvent

/** A one-off view of this LiveData: each value it takes is handed to the observers once. */
fun <T> LiveData<T>.mirrorLiveDataOnce(): LiveEvent<T> =
    LiveEvent<T>().also { event -> event.addSource(this) { event.value = it } }

/** Hands out a one-off event that carries nothing. */
fun MutableLiveEvent<Unit>.markTrue() {
    value = Unit
}
