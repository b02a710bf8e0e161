package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Runs [action] with the field when the keyboard's action key (next, done, ...) is pressed in it. */
fun EditText.setOnImeAction(action: (EditText) -> Unit) {
    setOnEditorActionListener { view, _, _ ->
        action(view as EditText)
        true
    }
}

/** Runs [action] with the field's text after each change of it. */
fun EditText.doOnAfterTextChanged(action: (android.text.Editable?) -> Unit) = doAfterTextChanged(action)
