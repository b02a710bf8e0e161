package androidx.camera.extensions.internal.sessionprocessor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A MediatorLiveData that follows this LiveData's values, so further sources can be added to it. */
fun <T> LiveData<T>.toMediatorLiveData(): MediatorLiveData<T> =
    MediatorLiveData<T>().also { mediator -> mediator.addSource(this) { mediator.value = it } }
