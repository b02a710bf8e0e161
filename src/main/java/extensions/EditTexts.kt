package extensions

import android.widget.EditText

/** Runs [action] with the field when the keyboard's action key (next, done, ...) is pressed in it. */
fun EditText.setOnImeAction(action: (EditText) -> Unit) {
    setOnEditorActionListener { view, _, _ ->
        action(view as EditText)
        true
    }
}
