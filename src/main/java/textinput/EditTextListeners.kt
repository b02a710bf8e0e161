package textinput

import android.widget.EditText

/** The text watchers the filter rows set, under the name they call. */
object EditTextListeners {
    fun onTextChanged(editText: EditText, block: (CharSequence?) -> Unit) = editText.onTextChanged(block)
}
