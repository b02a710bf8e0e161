package widget

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [block] with the text after each change. */
fun EditText.onTextChanged(block: (String) -> Unit) {
    doAfterTextChanged { block(it?.toString().orEmpty()) }
}
