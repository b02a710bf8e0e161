package androidx.camera.extensions.internal.sessionprocessor

import androidx.lifecycle.LiveData
import liveevent.LiveEvent

/** A one-off view of this LiveData: each value it takes is handed to the observers once. */
fun <T> LiveData<T>.mirrorLiveDataOnce(): LiveEvent<T> =
    LiveEvent<T>().also { event -> event.addSource(this) { event.value = it } }
