package ui

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Hands each new text of the view to [onChanged], after it changed. */
fun TextView.addTextChanged(onChanged: (String) -> Unit) {
    doAfterTextChanged { onChanged(it?.toString().orEmpty()) }
}
