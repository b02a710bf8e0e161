package androidx.camera.extensions.internal.sessionprocessor

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.util.Date

// The readable names some callers use for d_2's members.

/** [d_2.f0]: the fragment's view binding, dropped with its view. */
fun <T : ViewBinding> Fragment.createViewLifecycleObserver(bind: (View) -> T, onDestroyView: (T) -> Unit) =
    d_2.f0(this, bind, onDestroyView)

/** [d_2.I]: [text] in [typeface]. */
fun Context.createTypefaceText(text: String, typeface: Typeface) = d_2.I(this, text, typeface)

/** [d_2.D]: the date as dd-MM-yyyy. */
fun Date.formatDate(): String = d_2.D(this)

/** [d_2.f0]: the fragment's view binding, dropped with its view ([onDestroyView] runs first). */
fun <T : ViewBinding> Fragment.viewLifecycleObserver(bind: (View) -> T, onDestroyView: (T) -> Unit = {}) =
    d_2.f0(this, bind, onDestroyView)

/** [d_2.g0]: a dialog fragment's view binding, dropped with its view. */
fun <T : ViewBinding> Fragment.dialogViewLifecycleObserver(bind: (View) -> T) = d_2.g0(this, bind)

/** Each value set while [owner] is active, from the next one on (not the one held when observing starts). */
fun <T> androidx.lifecycle.LiveData<T>.observeEvent(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Unit) {
    var skipHeld = isInitialized
    observe(owner) { if (skipHeld) skipHeld = false else block(it) }
}

/** The values that are not null, while [owner] is active. */
fun <T> androidx.lifecycle.LiveData<T?>.observeNonNull(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { if (it != null) block(it) }

/** [d_2.g0]: the fragment's view binding, as the pin code screen imports it. */
fun <T : ViewBinding> g0(fragment: Fragment, bind: (View) -> T) = d_2.g0(fragment, bind)

/** [d_2.W]: observes a one-off event, typed. */
@Suppress("UNCHECKED_CAST")
fun <T> W(liveEvent: liveevent.LiveEvent<T>, owner: androidx.lifecycle.LifecycleOwner, observer: (T) -> Unit) =
    d_2.W(liveEvent as liveevent.LiveEvent<Any?>, owner) { observer(it as T) }

/** Observes this LiveData's values for [owner]'s lifetime. */
fun <T> androidx.lifecycle.LiveData<T>.observeSource(owner: androidx.lifecycle.LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { observer(it) }

// The names the profile setup and settings screens import d_2's members under.

/** [d_2.f0] imported as a top-level function. */
fun <T : ViewBinding> f0(fragment: Fragment, bind: (View) -> T, onDestroyView: (T) -> Unit) = d_2.f0(fragment, bind, onDestroyView)

/** [d_2.U] imported as a top-level function: observes [liveData] for [owner]'s lifetime. */
@Suppress("UNCHECKED_CAST")
fun U(liveData: androidx.lifecycle.LiveData<*>, owner: androidx.lifecycle.LifecycleOwner, mapper: (Any?) -> Unit) =
    d_2.U(liveData as androidx.lifecycle.LiveData<Any?>, owner, mapper)

/** The fragment's view binding, dropped with its view ([d_2.g0]). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = d_2.g0(this, bind)

/** The fragment's view binding, dropped with its view ([d_2.g0]). */
fun <T : ViewBinding> Fragment.viewLifecycleObserverDefault(bind: (View) -> T) = d_2.g0(this, bind)

/** Observes a one-off event (a [liveevent.LiveEvent] hands each value once) for [owner]'s lifetime. */
fun <T> androidx.lifecycle.LiveData<T>.observeOnce(owner: androidx.lifecycle.LifecycleOwner, onValue: (T) -> Unit) =
    observe(owner) { onValue(it) }

/** The fragment's view binding, dropped with its view ([d_2.g0]), as the edit profile screens name it. */
fun <T : ViewBinding> Fragment.createViewLifecycleObserverDefault(bind: (View) -> T) = d_2.g0(this, bind)

/** Observes a one-off app event (a [liveevent.LiveEvent] hands each value once), as the edit profile screens name it. */
fun <T> androidx.lifecycle.LiveData<T>.observeAppEventOnce(owner: androidx.lifecycle.LifecycleOwner, onValue: (T) -> Unit) =
    observeOnce(owner, onValue)
