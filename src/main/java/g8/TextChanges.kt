package g8

import android.text.Editable
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Hands each new text of the field to [onChanged], after it changed. */
fun EditText.afterTextChanged(onChanged: (Editable?) -> Unit) {
    doAfterTextChanged(onChanged)
}
