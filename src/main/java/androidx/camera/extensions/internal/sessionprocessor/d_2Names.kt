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

/** [d_2.g0]: the fragment's view binding, dropped with its view. */
fun <T : ViewBinding> Fragment.createViewLifecycleObserverDefault(bind: (View) -> T) = d_2.g0(this, bind)
