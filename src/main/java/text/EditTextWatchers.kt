package text

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Hands each new text of the field (when there is one) to [onChanged], after it changed. */
object EditTextWatchers {
    fun watch(editText: EditText?, onChanged: (String) -> Unit) {
        editText?.doAfterTextChanged { onChanged(it?.toString().orEmpty()) }
    }
}
