package edittext

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Hands each new text of the field to [onChanged], after it changed. */
fun EditText.onTextChange(onChanged: (String) -> Unit) {
    doAfterTextChanged { onChanged(it?.toString().orEmpty()) }
}
