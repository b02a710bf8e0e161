@file:JvmName("ViewVisibility")

package androidx.camera.extensions.internal.sessionprocessor

import android.content.Context
import android.view.View
import android.widget.TextView

// The chat holders' view helpers, as extensions and plain calls over the shared d_2 holder's
// hide (m), show (v), set-text-or-hide (n) and dp-to-px (j).

fun View.hide() = d_2.m(this)

fun View.show() = d_2.v(this)

@JvmName("hideView")
fun hide(view: View) = d_2.m(view)

@JvmName("showView")
fun show(view: View) = d_2.v(view)

fun TextView.setTextOrHide(text: CharSequence?) = d_2.n(this, text)

fun Context.dpToPxRounded(dp: Int): Int = d_2.j(this, dp)
