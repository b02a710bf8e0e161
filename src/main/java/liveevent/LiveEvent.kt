package liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is handed to the observers that are active then,
 * once; an observer added later does not get it again.
 */
open class LiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(wrapper)
        super.removeObserver(wrapper)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, once(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(once(observer))
    }

    private fun once(observer: Observer<in T>): Observer<T> {
        // LiveData replays its latest value to a new observer: that one was already handed out.
        var skipReplay = isInitialized
        return Observer<T> { value ->
            if (skipReplay) skipReplay = false else observer.onChanged(value)
        }.also { wrappers[observer] = it }
    }
}

/** A [LiveEvent] that its owner sets. */
class MutableLiveEvent<T> : LiveEvent<T>() {
    /** Hands [value] to the active observers (from any thread). */
    fun emit(value: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(value)
        else android.os.Handler(android.os.Looper.getMainLooper()).post { setValue(value) }
    }
}
