package textinput

import android.widget.EditText
import androidx.core.widget.doOnTextChanged

/** Hands [block] the field's text after each change. */
fun EditText.onTextChanged(block: (CharSequence?) -> Unit) {
    doOnTextChanged { text, _, _, _ -> block(text) }
}
